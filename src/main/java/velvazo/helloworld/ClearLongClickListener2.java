package velvazo.helloworld;

import android.view.View;

/**
 * A long press on backspace clears the number.
 */
final class ClearLongClickListener2 implements View.OnLongClickListener {

	final HexConvActivity activity;

	ClearLongClickListener2(HexConvActivity activity) {
		this.activity = activity;
	}

	public boolean onLongClick(View view) {
		activity.inputText.getText().clear();
		// Returning true consumes the press, so no ordinary click also deletes a character
		// afterwards.
		return true;
	}

}
