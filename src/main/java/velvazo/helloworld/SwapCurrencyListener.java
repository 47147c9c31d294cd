package velvazo.helloworld;

import android.view.View;

/**
 * Swaps the two currencies; their listeners clear the old result.
 */
final class SwapCurrencyListener implements View.OnClickListener {

	final CurrencyConvActivity activity;

	SwapCurrencyListener(CurrencyConvActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		int from = activity.spinner2.getSelectedItemPosition();
		activity.spinner2.setSelection(activity.spinner3.getSelectedItemPosition());
		activity.spinner3.setSelection(from);
	}

}
