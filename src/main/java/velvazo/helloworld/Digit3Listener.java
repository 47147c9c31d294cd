/*
 * Each click appends "3" to the end of the activity's amount field, whatever it already holds.
 */
package velvazo.helloworld;

import android.view.View;

final class Digit3Listener implements View.OnClickListener {

	final CurrencyConvActivity activity;

	Digit3Listener(CurrencyConvActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.amountEditText.getText().append("3");
	}
	
}
