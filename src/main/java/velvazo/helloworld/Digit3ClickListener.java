/*
 * Click handler of the hex converter's 3 key; it appends to the end of inputText and ignores the
 * cursor position.
 */
package velvazo.helloworld;

import android.view.View;

/**
 * Appends 3 to the number.
 */
final class Digit3ClickListener implements View.OnClickListener {

	final HexConvActivity activity;

	Digit3ClickListener(HexConvActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		activity.inputText.append("3");
	}

}
