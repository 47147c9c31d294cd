/*
 * Click handler of the hex converter's 0 key; it appends to the end of inputText and ignores the
 * cursor position.
 */
package velvazo.helloworld;

import android.view.View;

/**
 * Appends 0 to the number.
 */
final class Digit0ClickListener implements View.OnClickListener {

	final HexConvActivity activity;

	Digit0ClickListener(HexConvActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		activity.inputText.append("0");
	}

}
