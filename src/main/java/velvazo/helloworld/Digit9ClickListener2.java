/*
 * Click handler of the hex converter's 9 key; it appends to the end of inputText and ignores the
 * cursor position.
 */
package velvazo.helloworld;

import android.view.View;

/**
 * Appends 9 to the number.
 */
final class Digit9ClickListener2 implements View.OnClickListener {

	final HexConvActivity activity;

	Digit9ClickListener2(HexConvActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		activity.inputText.append("9");
	}

}
