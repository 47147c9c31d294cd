/*
 * Click handler of the hex converter's 4 key; it appends to the end of inputText and ignores the
 * cursor position.
 */
package velvazo.helloworld;

import android.view.View;

/**
 * Appends 4 to the number.
 */
final class Digit4ClickListener implements View.OnClickListener {

	final HexConvActivity activity;

	Digit4ClickListener(HexConvActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		activity.inputText.append("4");
	}

}
