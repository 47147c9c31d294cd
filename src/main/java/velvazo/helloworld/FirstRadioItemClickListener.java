/*
 * Makes the constant list act as a single-choice list. The clicked row's position is stored in
 * selectedIndex and selectedConstant, and its radio button becomes the only one checked.
 */
package velvazo.helloworld;

import android.view.View;
import android.widget.AdapterView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

final class FirstRadioItemClickListener implements AdapterView.OnItemClickListener {

	final UserDefineActivity activity;

	FirstRadioItemClickListener(UserDefineActivity activity) {
		this.activity = activity;
	}

	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		activity.selectedIndex = position;
		activity.selectedConstant = position;
		// Only row views currently on screen are visited; each has to be a RelativeLayout
		// containing item_radio_btn.
		for (int i = 0; i < parent.getChildCount(); i++) {
			RelativeLayout layout = (RelativeLayout) parent.getChildAt(i);
			RadioButton radio = (RadioButton) layout
					.findViewById(R.id.item_radio_btn);
			if (layout == view) {
				radio.setChecked(true);
			} else {
				radio.setChecked(false);
			}
		}
	}

}
