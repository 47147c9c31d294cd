/*
 * Passes the string "5" to UnitConvActivity.insertText, so the activity decides where it goes
 * relative to the cursor and selection.
 */
package velvazo.helloworld;

import android.view.View;

/**
 * Inserts the digit 5 at the cursor.
 */
final class Button5ClickListener implements View.OnClickListener {

	final UnitConvActivity activity;

	Button5ClickListener(UnitConvActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		activity.insertText("5");
	}

}
