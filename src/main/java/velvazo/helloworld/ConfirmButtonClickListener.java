package velvazo.helloworld;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * Returns the converted value to the main screen, which puts it into its input.
 */
final class ConfirmButtonClickListener implements View.OnClickListener {

	final UnitConvActivity activity;

	ConfirmButtonClickListener(UnitConvActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		// The result is the shown text exactly, possibly empty. The caller reads it from the
		// "result" extra.
		activity.setResult(Activity.RESULT_OK, new Intent().putExtra("result", activity.convertedUnitText.getText().toString()));
		activity.finish();
	}

}
