/*
 * Click handler of the hex converter's 7 key; it appends to the end of inputText and ignores the
 * cursor position.
 */
package velvazo.helloworld;

import android.view.View;

/**
 * Appends 7 to the number.
 */
final class Digit7ClickListener2 implements View.OnClickListener {

	final HexConvActivity activity;

	Digit7ClickListener2(HexConvActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		activity.inputText.append("7");
	}

}
