/*
 * Passes the string "3" to UnitConvActivity.insertText, so the activity decides where it goes
 * relative to the cursor and selection.
 */
package velvazo.helloworld;

import android.view.View;

/**
 * Inserts the digit 3 at the cursor.
 */
final class Button3ClickListener implements View.OnClickListener {

	final UnitConvActivity activity;

	Button3ClickListener(UnitConvActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		activity.insertText("3");
	}

}
