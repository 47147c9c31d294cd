package velvazo.helloworld;

import android.view.View;

final class OnceInitListener implements View.OnClickListener {
	final HelloWorldActivity activity;

	OnceInitListener(HelloWorldActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		// Guard flag keeps the popup from being opened twice
		if (!activity.popupShowing) {
			activity.popupShowing = true;
			activity.showPopup();
			activity.playSound(activity.tapSoundId);
		}
	}
}
