/*
 * Button handler that empties the activity's history through clearHistory, then plays the tap
 * sound.
 */
package velvazo.helloworld;

import android.view.View;

final class ClearHistoryListener implements android.view.View.OnClickListener {
	final HelloWorldActivity activity;

	ClearHistoryListener(HelloWorldActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.clearHistory();
		activity.playSound(activity.tapSoundId);
	}
}
