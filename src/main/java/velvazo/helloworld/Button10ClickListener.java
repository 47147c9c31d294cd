package velvazo.helloworld;

import android.view.View;

/**
 * Inserts the decimal point at the cursor.
 */
final class Button10ClickListener implements View.OnClickListener {

	final UnitConvActivity activity;

	Button10ClickListener(UnitConvActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		// This key does not check for an existing point, so a second one reaches insertText too.
		activity.insertText(".");
	}

}
