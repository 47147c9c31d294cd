/*
 * Click handler of the hex converter's 1 key; it appends to the end of inputText and ignores the
 * cursor position.
 */
package velvazo.helloworld;

import android.view.View;

/**
 * Appends 1 to the number.
 */
final class Digit1ClickListener implements View.OnClickListener {

	final HexConvActivity activity;

	Digit1ClickListener(HexConvActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		activity.inputText.append("1");
	}

}
