/*
 * Inserts the minute mark ′ into the conversion input, one of the three marks that make
 * ConvertClickListener2 read the text as degrees, minutes and seconds.
 */
package velvazo.helloworld;

import android.view.View;

final class MinuteButtonListener implements View.OnClickListener {

	final UnitConvActivity activity;

	MinuteButtonListener(UnitConvActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		activity.insertText("′");
	}

}
