/*
 * Passes the string "4" to UnitConvActivity.insertText, so the activity decides where it goes
 * relative to the cursor and selection.
 */
package velvazo.helloworld;

import android.view.View;

/**
 * Inserts the digit 4 at the cursor.
 */
final class Button4ClickListener implements View.OnClickListener {

	final UnitConvActivity activity;

	Button4ClickListener(UnitConvActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		activity.insertText("4");
	}

}
