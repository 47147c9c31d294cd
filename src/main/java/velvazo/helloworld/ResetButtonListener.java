/*
 * Button handler that calls the activity's reset and then plays the clear sound instead of the tap
 * sound.
 */
package velvazo.helloworld;

import android.view.View;

final class ResetButtonListener implements android.view.View.OnClickListener {
	final HelloWorldActivity activity;

	ResetButtonListener(HelloWorldActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.reset();
		activity.playSound(activity.clearSoundId);
	}
}
