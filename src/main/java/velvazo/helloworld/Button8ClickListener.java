/*
 * Passes the string "8" to UnitConvActivity.insertText, so the activity decides where it goes
 * relative to the cursor and selection.
 */
package velvazo.helloworld;

import android.view.View;

/**
 * Inserts the digit 8 at the cursor.
 */
final class Button8ClickListener implements View.OnClickListener {

	final UnitConvActivity activity;

	Button8ClickListener(UnitConvActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		activity.insertText("8");
	}

}
