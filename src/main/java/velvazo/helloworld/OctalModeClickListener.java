package velvazo.helloworld;

import android.view.View;

/**
 * Shows the number in octal and enables only its digits.
 */
final class OctalModeClickListener implements View.OnClickListener {

	final HexConvActivity activity;

	OctalModeClickListener(HexConvActivity activity) {
		this.activity = activity;
	}

	/**
	 * Same steps as the hex key, with radix 8: the radix is set before conversion, key update and
	 * save.
	 */
	public final void onClick(View view) {
		activity.radix = 8;
		activity.convert();
		activity.updateButtonStates();
		activity.saveState();
	}

}
