/*
 * Passes the string "7" to UnitConvActivity.insertText, so the activity decides where it goes
 * relative to the cursor and selection.
 */
package velvazo.helloworld;

import android.view.View;

/**
 * Inserts the digit 7 at the cursor.
 */
final class Button7ClickListener implements View.OnClickListener {

	final UnitConvActivity activity;

	Button7ClickListener(UnitConvActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		activity.insertText("7");
	}

}
