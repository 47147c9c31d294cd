package velvazo.helloworld;

import android.view.View;

/**
 * Shows the number in binary and enables only its digits.
 */
final class BinaryModeClickListener implements View.OnClickListener {

	final HexConvActivity activity;

	BinaryModeClickListener(HexConvActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		// Set first, because convert and updateButtonStates work from the new radix. saveState
		// then stores it.
		activity.radix = 2;
		activity.convert();
		activity.updateButtonStates();
		activity.saveState();
	}

}
