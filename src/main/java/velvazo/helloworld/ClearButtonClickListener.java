/*
 * Clears the Editable behind inputText in place instead of setting new text, so the field keeps
 * its text object and the cursor ends at zero.
 */
package velvazo.helloworld;

import android.view.View;

/**
 * The landscape clear key empties the input.
 */
final class ClearButtonClickListener implements View.OnClickListener {

	final UnitConvActivity activity;

	ClearButtonClickListener(UnitConvActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		activity.inputText.getText().clear();
	}

}
