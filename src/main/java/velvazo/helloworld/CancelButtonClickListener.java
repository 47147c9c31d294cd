/*
 * Closes the unit converter with finish() and makes no setResult call here, unlike the confirm
 * key, which returns the converted value.
 */
package velvazo.helloworld;

import android.view.View;

/**
 * Leaves without a result.
 */
final class CancelButtonClickListener implements View.OnClickListener {

	final UnitConvActivity activity;

	CancelButtonClickListener(UnitConvActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		activity.finish();
	}

}
