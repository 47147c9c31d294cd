package velvazo.helloworld;

import android.view.View;

/**
 * Swaps the from-unit and the to-unit; the spinners' listeners clear the old result.
 */
final class ChangeOverButtonClickListener implements View.OnClickListener {

	final UnitConvActivity activity;

	ChangeOverButtonClickListener(UnitConvActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		// Read the from position before it is overwritten. Otherwise both spinners end on the
		// to-unit.
		int from = activity.fromUnitSpinner.getSelectedItemPosition();
		activity.fromUnitSpinner.setSelection(activity.toUnitSpinner.getSelectedItemPosition());
		activity.toUnitSpinner.setSelection(from);
	}

}
