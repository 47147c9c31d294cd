/*
 * On a long press, empties the activity's amount field and returns true, so the long click counts
 * as consumed.
 */
package velvazo.helloworld;

import android.view.View;

final class ClearLongClickListener3 implements View.OnLongClickListener {

	final CurrencyConvActivity activity;

	ClearLongClickListener3(CurrencyConvActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onLongClick(View view) {
		activity.amountEditText.getText().clear();
		return true;
	}
	
}
