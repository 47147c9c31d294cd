package velvazo.helloworld;

import android.view.View;

final class DecimalPointListener implements View.OnClickListener {

	final CurrencyConvActivity activity;

	DecimalPointListener(CurrencyConvActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Appends even when a point is already present.
		activity.amountEditText.getText().append(".");
	}
	
}
