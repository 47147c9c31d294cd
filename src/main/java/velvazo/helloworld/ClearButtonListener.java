/*
 * Button handler that clears the activity's input through clearInput, then plays the tap sound.
 */
package velvazo.helloworld;

import android.view.View;

final class ClearButtonListener implements View.OnClickListener {
	final HelloWorldActivity activity;

	ClearButtonListener(HelloWorldActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.clearInput();
		activity.playSound(activity.tapSoundId);
	}
}
