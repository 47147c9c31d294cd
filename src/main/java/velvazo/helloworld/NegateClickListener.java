/*
 * Negates the hexadecimal converter's input through its first character: a leading '-' is removed,
 * otherwise one is inserted, even into empty text.
 */
package velvazo.helloworld;

import android.text.Editable;
import android.view.View;

/**
 * Toggles the leading minus sign.
 */
final class NegateClickListener implements View.OnClickListener {

	final HexConvActivity activity;

	NegateClickListener(HexConvActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		Editable text = activity.inputText.getText();
		if (text.length() > 0 && text.charAt(0) == '-') {
			text.delete(0, 1);
		} else {
			text.insert(0, "-");
		}
	}

}
