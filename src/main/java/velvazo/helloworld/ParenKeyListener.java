package velvazo.helloworld;

import android.view.View;

final class ParenKeyListener implements View.OnClickListener {
	final HelloWorldActivity activity;

	ParenKeyListener(HelloWorldActivity helloactivity) {
		activity = helloactivity;
	}

	@Override
	public final void onClick(View view) {
		activity.insertWithCursorOffset("()", 1);
		activity.playSound(activity.bracketSoundId);
	}
}
