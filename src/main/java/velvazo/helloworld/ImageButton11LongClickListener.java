package velvazo.helloworld;

import android.view.View;

/**
 * A long press on backspace clears the input.
 */
final class ImageButton11LongClickListener implements View.OnLongClickListener {

	final UnitConvActivity activity;

	ImageButton11LongClickListener(UnitConvActivity activity) {
		this.activity = activity;
	}

	public boolean onLongClick(View view) {
		activity.inputText.getText().clear();
		// Returning true consumes the press, so no click (one backspace) follows the clear.
		return true;
	}

}
