/*
 * Revalidates an input field after every edit by calling activity.validateInput with the field,
 * the activity's currencyAdapter and the required flag fixed at construction; the before and
 * during callbacks are empty.
 */
package velvazo.helloworld;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

final class ConstantTextWatcher implements TextWatcher {
	final HelloWorldActivity activity;
	private final EditText inputField;
	private final boolean required;

	ConstantTextWatcher(HelloWorldActivity activity, EditText inputField, boolean required) {
		this.activity = activity;
		this.inputField = inputField;
		this.required = required;
	}

	@Override
	public void afterTextChanged(Editable s) {
		activity.validateInput(inputField, activity.currencyAdapter, required);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
