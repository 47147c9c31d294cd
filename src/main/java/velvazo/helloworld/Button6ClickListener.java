/*
 * Passes the string "6" to UnitConvActivity.insertText, so the activity decides where it goes
 * relative to the cursor and selection.
 */
package velvazo.helloworld;

import android.view.View;

/**
 * Inserts the digit 6 at the cursor.
 */
final class Button6ClickListener implements View.OnClickListener {

	final UnitConvActivity activity;

	Button6ClickListener(UnitConvActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		activity.insertText("6");
	}

}
