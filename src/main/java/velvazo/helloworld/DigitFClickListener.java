/*
 * Click handler of the hex converter's F key; it appends the upper-case letter to the end of
 * inputText and ignores the cursor.
 */
package velvazo.helloworld;

import android.view.View;

/**
 * Appends F to the number.
 */
final class DigitFClickListener implements View.OnClickListener {

	final HexConvActivity activity;

	DigitFClickListener(HexConvActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		activity.inputText.append("F");
	}

}
