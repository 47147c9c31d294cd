/*
 * Watches the source-currency spinner and blanks convertedTextView whenever a selection is
 * reported, so a shown result never outlives the pair it was computed for.
 */
package velvazo.helloworld;

import android.view.View;
import android.widget.AdapterView;

/**
 * Picking another source currency clears the old result.
 */
final class FromCurrencySelectedListener implements AdapterView.OnItemSelectedListener {

	final CurrencyConvActivity activity;

	FromCurrencySelectedListener(CurrencyConvActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		activity.convertedTextView.setText("");
	}

	/**
	 * A spinner left with no selection changes nothing, so the last result stays visible.
	 */
	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}

}
