/*
 * Click handler of the hex converter's 8 key; it appends to the end of inputText and ignores the
 * cursor position.
 */
package velvazo.helloworld;

import android.view.View;

/**
 * Appends 8 to the number.
 */
final class Digit8ClickListener2 implements View.OnClickListener {

	final HexConvActivity activity;

	Digit8ClickListener2(HexConvActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		activity.inputText.append("8");
	}

}
