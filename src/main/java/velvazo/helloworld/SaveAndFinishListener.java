package velvazo.helloworld;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * Confirm: keeps the chosen currencies for next time and returns the converted amount to the main screen.
 */
final class SaveAndFinishListener implements View.OnClickListener {

	final CurrencyConvActivity activity;

	SaveAndFinishListener(CurrencyConvActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// The positions go to this activity's own preferences, not the default ones; commit writes
		// them before the screen finishes.
		activity.getPreferences(Activity.MODE_PRIVATE).edit()
				.putInt("fromCurrencyPosition", activity.fromSpinner.getSelectedItemPosition())
				.putInt("toCurrencyPosition", activity.toSpinner.getSelectedItemPosition()).commit();
		// The result is the text on screen, which is empty if a currency change cleared it.
		activity.setResult(Activity.RESULT_OK, new Intent().putExtra("result", activity.convertedTextView.getText().toString()));
		activity.finish();
	}

}
