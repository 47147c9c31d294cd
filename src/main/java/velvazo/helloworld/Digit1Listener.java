/*
 * Each click appends "1" to the end of the activity's amount field, whatever it already holds.
 */
package velvazo.helloworld;

import android.view.View;

final class Digit1Listener implements View.OnClickListener {

	final CurrencyConvActivity activity;

	Digit1Listener(CurrencyConvActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.amountEditText.getText().append("1");
	}
	
}
