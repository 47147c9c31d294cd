/*
 * Inserts the second mark ″ into the conversion input, one of the three marks that make
 * ConvertClickListener2 read the text as degrees, minutes and seconds.
 */
package velvazo.helloworld;

import android.view.View;

final class SecondButtonListener implements View.OnClickListener {

	final UnitConvActivity activity;

	SecondButtonListener(UnitConvActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		activity.insertText("″");
	}

}
