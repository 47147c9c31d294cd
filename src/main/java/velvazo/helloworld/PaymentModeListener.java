/*
 * Switches the id field between the device's own id and free entry when the payment mode choice
 * changes; PayClickListener later reads whatever the field holds.
 */
package velvazo.helloworld;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

final class PaymentModeListener implements
		RadioGroup.OnCheckedChangeListener {

	final PayActivity activity;

	private final View rootView;

	private final RadioButton targetButton;

	private final EditText inputField;

	PaymentModeListener(PayActivity activity, View rootView,
                        RadioButton targetButton, EditText inputField) {
		this.activity=activity;
		this.rootView=rootView;
		this.targetButton=targetButton;
		this.inputField=inputField;
	}
	public final void onCheckedChanged(RadioGroup group, int checkedId) {
		int id = group.getCheckedRadioButtonId();
		RadioButton radioButton = (RadioButton) rootView.findViewById(id);
		// Choosing targetButton locks the field to activity.deviceId; any other choice clears it
		// and lets the user type an id.
		if (targetButton.getId() == radioButton.getId()) {
			inputField.setEnabled(false);
			inputField.setText(activity.deviceId);
		} else {
			inputField.setEnabled(true);
			inputField.setText("");
		}
	}
}
