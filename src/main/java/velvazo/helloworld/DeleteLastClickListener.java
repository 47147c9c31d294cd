/*
 * Trims the hex converter's number from its end, one character per click, wherever the cursor
 * happens to be.
 */
package velvazo.helloworld;

import android.view.View;

/**
 * Removes the last character, like BackspaceListener.
 */
final class DeleteLastClickListener implements View.OnClickListener {

	final HexConvActivity activity;

	DeleteLastClickListener(HexConvActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		int length = activity.inputText.length();
		// An empty field is left alone, because with length 0 the call would be delete(-1, 0),
		// which throws.
		if (length > 0) {
			activity.inputText.getText().delete(length - 1, length);
		}
	}

}
