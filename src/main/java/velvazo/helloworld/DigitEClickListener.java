/*
 * Click handler of the hex converter's E key; it appends the upper-case letter to the end of
 * inputText and ignores the cursor.
 */
package velvazo.helloworld;

import android.view.View;

/**
 * Appends E to the number.
 */
final class DigitEClickListener implements View.OnClickListener {

	final HexConvActivity activity;

	DigitEClickListener(HexConvActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		activity.inputText.append("E");
	}

}
