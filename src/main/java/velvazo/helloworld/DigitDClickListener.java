/*
 * Click handler of the hex converter's D key; it appends the upper-case letter to the end of
 * inputText and ignores the cursor.
 */
package velvazo.helloworld;

import android.view.View;

/**
 * Appends D to the number.
 */
final class DigitDClickListener implements View.OnClickListener {

	final HexConvActivity activity;

	DigitDClickListener(HexConvActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		activity.inputText.append("D");
	}

}
