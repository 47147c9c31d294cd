/*
 * One press of this hex converter key adds two characters to the end of inputText, whatever the
 * cursor position.
 */
package velvazo.helloworld;

import android.view.View;

/**
 * Appends 00 to the number.
 */
final class Digit00ClickListener implements View.OnClickListener {

	final HexConvActivity activity;

	Digit00ClickListener(HexConvActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		activity.inputText.append("00");
	}

}
