/*
 * Backspace for the unit converter's input.
 */
package velvazo.helloworld;

import android.view.View;

/**
 * Backspace: deletes the selection or the character before the cursor.
 */
final class ImageButton11ClickListener implements View.OnClickListener {

	final UnitConvActivity activity;

	ImageButton11ClickListener(UnitConvActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		int start = activity.inputText.getSelectionStart();
		int end = activity.inputText.getSelectionEnd();
		// A selection (end past start) is deleted whole; otherwise one character before the cursor
		// goes, and at position 0 nothing is deleted.
		if (end > start) {
			activity.inputText.getText().delete(start, end);
		} else if (start > 0) {
			activity.inputText.getText().delete(start - 1, start);
		}
	}

}
