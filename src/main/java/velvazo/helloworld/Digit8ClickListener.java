package velvazo.helloworld;

import android.view.View;

/**
 * Adds the digit 8 to the end of the amount, like Digit0Listener.
 */
final class Digit8ClickListener implements View.OnClickListener {

	final CurrencyConvActivity activity;

	Digit8ClickListener(CurrencyConvActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// Goes to the end of the amount, even when the cursor is elsewhere.
		activity.amountEditText.getText().append("8");
	}

}
