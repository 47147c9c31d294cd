/*
 * Passes the string "2" to UnitConvActivity.insertText, so the activity decides where it goes
 * relative to the cursor and selection.
 */
package velvazo.helloworld;

import android.view.View;

/**
 * Inserts the digit 2 at the cursor.
 */
final class Button2ClickListener implements View.OnClickListener {

	final UnitConvActivity activity;

	Button2ClickListener(UnitConvActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		activity.insertText("2");
	}

}
