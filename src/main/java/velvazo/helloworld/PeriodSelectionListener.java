/*
 * Shows the price label for the chosen period and records the choice in activity.selectedPeriod
 * for PayClickListener.
 */
package velvazo.helloworld;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

final class PeriodSelectionListener implements
		AdapterView.OnItemSelectedListener {

	final PayActivity activity;
	private final TextView priceView;

	PeriodSelectionListener(PayActivity activity, TextView priceView) {
		this.activity = activity;
		this.priceView = priceView;
	}
	@Override
	public final void onItemSelected(AdapterView<?> adapterView, View view, int position,
			long id) {
		if ("zh-CN".equals(GuideActivity.getLocaleTag())) {
			// position indexes the arrays PriceLoaderThread fills, with slot 0 for period 4 and
			// slot 1 for period 8, so the spinner items must follow that order.
			priceView.setText(activity.cnyLabels[position]);
		} else {
			priceView.setText(activity.usdLabels[position]);
		}
		activity.selectedPeriod = position;
	}

	/**
	 * 作为OnItemSelectedListener接口的第二个方法，暂无用途
	 * @param parent 所在的AdapterView
	 */
	@Override
	public final void onNothingSelected(AdapterView<?> parent) {
	}
}
