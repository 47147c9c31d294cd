/*
 * Clears the converted amount each time the target-currency spinner reports a selection, including
 * one set in code; losing the selection changes nothing.
 */
package velvazo.helloworld;

import android.view.View;
import android.widget.AdapterView;

/**
 * Picking another target currency clears the old result.
 */
final class ToCurrencySelectedListener implements AdapterView.OnItemSelectedListener {

	final CurrencyConvActivity activity;

	ToCurrencySelectedListener(CurrencyConvActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		activity.convertedTextView.setText("");
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}

}
