/*
 * Records the tapped row as the currency adapter's selected position, then invalidates the adapter
 * so the list rebuilds its rows and can draw the new selection.
 */
package velvazo.helloworld;

import android.view.View;
import android.widget.AdapterView;

final class ConstantItemClickListener implements AdapterView.OnItemClickListener {

	final HelloWorldActivity activity;

	ConstantItemClickListener(HelloWorldActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		activity.currencyAdapter.setSelectedPosition(position); // 当前的item序号
		activity.currencyAdapter.notifyDataSetInvalidated();
	}

}
