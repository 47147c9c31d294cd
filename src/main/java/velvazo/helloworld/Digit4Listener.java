/*
 * Each click appends "4" to the end of the activity's amount field, whatever it already holds.
 */
package velvazo.helloworld;

import android.view.View;

final class Digit4Listener implements View.OnClickListener {

	final CurrencyConvActivity activity;

	Digit4Listener(CurrencyConvActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.amountEditText.getText().append("4");
	}
	
}
