/*
 * Inserts the degree mark into the conversion input. ConvertClickListener2 counts these marks to
 * tell degree-minute-second input from radians.
 */
package velvazo.helloworld;

import android.view.View;

final class DegreeButtonListener implements View.OnClickListener {

	final UnitConvActivity activity;

	DegreeButtonListener(UnitConvActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		activity.insertText("°");
	}

}
