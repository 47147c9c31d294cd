package velvazo.helloworld;

import android.view.View;

/**
 * Inserts a minus sign; the key shows only for temperatures.
 */
final class MinusButtonClickListener implements View.OnClickListener {

	final UnitConvActivity activity;

	MinusButtonClickListener(UnitConvActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		// Unlike NegateClickListener, this goes through insertText rather than toggling a leading
		// minus.
		activity.insertText("-");
	}

}
