/*
 * Click handler of the hex converter's 6 key; it appends to the end of inputText and ignores the
 * cursor position.
 */
package velvazo.helloworld;

import android.view.View;

/**
 * Appends 6 to the number.
 */
final class Digit6ClickListener2 implements View.OnClickListener {

	final HexConvActivity activity;

	Digit6ClickListener2(HexConvActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		activity.inputText.append("6");
	}

}
