package velvazo.helloworld;

import android.view.View;

/**
 * Appends the key's label: "000", or the fraction point "." for a paid user.
 */
final class ActivationClickListener implements View.OnClickListener {

	final HexConvActivity activity;

	ActivationClickListener(HexConvActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		// Appends whatever the key currently reads, so changing its label changes what is typed.
		activity.inputText.append(activity.button000.getText());
	}

}
