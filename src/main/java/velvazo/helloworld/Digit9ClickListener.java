package velvazo.helloworld;

import android.view.View;

/**
 * Adds the digit 9 to the end of the amount, like Digit0Listener.
 */
final class Digit9ClickListener implements View.OnClickListener {

	final CurrencyConvActivity activity;

	Digit9ClickListener(CurrencyConvActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// Goes to the end of the amount, even when the cursor is elsewhere.
		activity.amountEditText.getText().append("9");
	}

}
