/*
 * Each click appends "0" to the end of the activity's amount field, so leading zeros are kept.
 */
package velvazo.helloworld;

import android.view.View;

final class Digit0Listener implements View.OnClickListener {

	final CurrencyConvActivity activity;

	Digit0Listener(CurrencyConvActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.amountEditText.getText().append("0");
	}
	
}
