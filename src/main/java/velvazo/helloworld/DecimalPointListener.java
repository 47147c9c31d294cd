package velvazo.helloworld;

import android.view.View;

final class DecimalPointListener implements View.OnClickListener {

	final CurrencyConvActivity activity;

	DecimalPointListener(CurrencyConvActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// An amount takes one point; a second is ignored.
		if (activity.amountEditText.getText().toString().indexOf('.') < 0) {
			activity.amountEditText.getText().append(".");
		}
	}
	
}
