/*
 * Key handler that inserts the '%' operator through insertOperator with an empty char array, then
 * plays the percent-key sound.
 */
package velvazo.helloworld;

import android.view.View;

final class PercentKeyListener implements View.OnClickListener {
	final HelloWorldActivity activity;

	PercentKeyListener(HelloWorldActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.insertOperator('%', new char[0]);
		activity.playSound(activity.percentSoundId);
	}
}
