/*
 * Passes the string "9" to UnitConvActivity.insertText, so the activity decides where it goes
 * relative to the cursor and selection.
 */
package velvazo.helloworld;

import android.view.View;

/**
 * Inserts the digit 9 at the cursor.
 */
final class Button9ClickListener implements View.OnClickListener {

	final UnitConvActivity activity;

	Button9ClickListener(UnitConvActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		activity.insertText("9");
	}

}
