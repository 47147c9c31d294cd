package velvazo.helloworld;

import android.view.View;

/**
 * Shows the number in hexadecimal and enables only its digits.
 */
final class HexModeClickListener implements View.OnClickListener {

	final HexConvActivity activity;

	HexModeClickListener(HexConvActivity activity) {
		this.activity = activity;
	}

	/**
	 * The radix is stored first; the conversion, key update and save below all run after it.
	 */
	public final void onClick(View view) {
		activity.radix = 16;
		activity.convert();
		activity.updateButtonStates();
		activity.saveState();
	}

}
