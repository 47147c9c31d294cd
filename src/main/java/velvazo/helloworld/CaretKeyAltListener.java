/*
 * Key handler that calls the activity's insertOperator with '^' in its char-array argument, then
 * plays the power-key sound.
 */
package velvazo.helloworld;

import android.view.View;

final class CaretKeyAltListener implements View.OnClickListener {
	final HelloWorldActivity activity;

	CaretKeyAltListener(HelloWorldActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.insertOperator("".charAt(0), new char[] { '^' });
		activity.playSound(activity.powerSoundId);
	}
}
