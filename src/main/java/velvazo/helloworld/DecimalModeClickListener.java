package velvazo.helloworld;

import android.view.View;

/**
 * Shows the number in decimal and enables only its digits.
 */
final class DecimalModeClickListener implements View.OnClickListener {

	final HexConvActivity activity;

	DecimalModeClickListener(HexConvActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		// Set before convert and updateButtonStates, which work from the new radix. It is saved
		// last.
		activity.radix = 10;
		activity.convert();
		activity.updateButtonStates();
		activity.saveState();
	}

}
