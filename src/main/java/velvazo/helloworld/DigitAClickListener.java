/*
 * Click handler of the hex converter's A key; it appends the upper-case letter to the end of
 * inputText and ignores the cursor.
 */
package velvazo.helloworld;

import android.view.View;

/**
 * Appends A to the number.
 */
final class DigitAClickListener implements View.OnClickListener {

	final HexConvActivity activity;

	DigitAClickListener(HexConvActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		activity.inputText.append("A");
	}

}
