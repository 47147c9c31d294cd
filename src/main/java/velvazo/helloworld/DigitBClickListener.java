/*
 * Click handler of the hex converter's B key; it appends the upper-case letter to the end of
 * inputText and ignores the cursor.
 */
package velvazo.helloworld;

import android.view.View;

/**
 * Appends B to the number.
 */
final class DigitBClickListener implements View.OnClickListener {

	final HexConvActivity activity;

	DigitBClickListener(HexConvActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		activity.inputText.append("B");
	}

}
