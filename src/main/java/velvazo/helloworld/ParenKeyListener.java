/*
 * Key handler that inserts "()" with offset 1, the index just past '(', then plays the bracket
 * sound.
 */
package velvazo.helloworld;

import android.view.View;

final class ParenKeyListener implements View.OnClickListener {
	final HelloWorldActivity activity;

	ParenKeyListener(HelloWorldActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.insertWithCursorOffset("()", 1);
		activity.playSound(activity.bracketSoundId);
	}
}
