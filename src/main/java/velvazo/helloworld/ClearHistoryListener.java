package velvazo.helloworld;

import android.view.View;

final class ClearHistoryListener implements android.view.View.OnClickListener {
	final HelloWorldActivity activity;

	ClearHistoryListener(HelloWorldActivity helloactivity) {
		activity = helloactivity;
	}

	@Override
	public final void onClick(View view) {
		activity.clearHistory();
		activity.playSound(activity.tapSoundId);
	}
}
