/*
 * Passes the string "1" to UnitConvActivity.insertText, so the activity decides where it goes
 * relative to the cursor and selection.
 */
package velvazo.helloworld;

import android.view.View;

/**
 * Inserts the digit 1 at the cursor.
 */
final class Button1ClickListener implements View.OnClickListener {

	final UnitConvActivity activity;

	Button1ClickListener(UnitConvActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		activity.insertText("1");
	}

}
