/*
 * Click handler of the hex converter's 2 key; it appends to the end of inputText and ignores the
 * cursor position.
 */
package velvazo.helloworld;

import android.view.View;

/**
 * Appends 2 to the number.
 */
final class Digit2ClickListener implements View.OnClickListener {

	final HexConvActivity activity;

	Digit2ClickListener(HexConvActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		activity.inputText.append("2");
	}

}
