package velvazo.helloworld;

import android.view.View;

/**
 * Adds the digit 7 to the end of the amount, like Digit0Listener.
 */
final class Digit7ClickListener implements View.OnClickListener {

	final CurrencyConvActivity activity;

	Digit7ClickListener(CurrencyConvActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// Goes to the end of the amount, even when the cursor is elsewhere.
		activity.amountEditText.getText().append("7");
	}

}
