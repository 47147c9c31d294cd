package velvazo.helloworld;

import android.view.View;

/**
 * The cancel key leaves without a result.
 */
final class ReturnResultListener implements View.OnClickListener {

	final CurrencyConvActivity activity;

	ReturnResultListener(CurrencyConvActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// setResult is never called, so the caller receives RESULT_CANCELED.
		activity.finish();
	}

}
