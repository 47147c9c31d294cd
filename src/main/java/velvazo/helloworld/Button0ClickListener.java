/*
 * Passes the string "0" to UnitConvActivity.insertText, so the activity decides where it goes
 * relative to the cursor and selection.
 */
package velvazo.helloworld;

import android.view.View;

/**
 * Inserts the digit 0 at the cursor.
 */
final class Button0ClickListener implements View.OnClickListener {

	final UnitConvActivity activity;

	Button0ClickListener(UnitConvActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		activity.insertText("0");
	}

}
