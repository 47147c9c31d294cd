/*
 * Click handler of the hex converter's C key; it appends the upper-case letter to the end of
 * inputText and ignores the cursor.
 */
package velvazo.helloworld;

import android.view.View;

/**
 * Appends C to the number.
 */
final class DigitCClickListener implements View.OnClickListener {

	final HexConvActivity activity;

	DigitCClickListener(HexConvActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		activity.inputText.append("C");
	}

}
