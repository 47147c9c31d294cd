/*
 * Clears the shown result whenever a target unit is picked, so a value computed for the old unit
 * is not left beside the new one. Both callbacks also print a log line.
 */
package velvazo.helloworld;

import android.view.View;
import android.widget.AdapterView;

final class ToSpinnerResetListener implements
		AdapterView.OnItemSelectedListener {
	final UnitConvActivity activity;

	ToSpinnerResetListener(UnitConvActivity activity) {
		this.activity = activity;
	}

	public final void onItemSelected(AdapterView<?> parent, View v, int pos,
			long id) {
		activity.convertedUnitText.setText("");
		System.out.println("spinner3选中了" + pos);
	}

	public final void onNothingSelected(AdapterView<?> parent) {
		System.out.println("没选中");
	}

}
