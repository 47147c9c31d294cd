/*
 * Swaps the selections of the two currency spinners.
 */
package velvazo.helloworld;

import android.view.View;

/**
 * Swaps the two currencies; their listeners clear the old result.
 */
final class SwapCurrencyListener implements View.OnClickListener {

	final CurrencyConvActivity activity;

	SwapCurrencyListener(CurrencyConvActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// The from position is saved first, because setting fromSpinner changes what its
		// getSelectedItemPosition returns.
		int from = activity.fromSpinner.getSelectedItemPosition();
		activity.fromSpinner.setSelection(activity.toSpinner.getSelectedItemPosition());
		activity.toSpinner.setSelection(from);
	}

}
