package velvazo.helloworld;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Validates its field after every edit; required says whether an empty field is allowed.
 */
final class ConstantTextWatcher implements TextWatcher {
	final HelloWorldActivity activity;
	private final EditText inputField;
	private final boolean required;

	ConstantTextWatcher(HelloWorldActivity context, EditText txt, boolean req) {
		activity = context;
		inputField = txt;
		required = req;
	}

	@Override
	public void afterTextChanged(Editable arg0) {
		// Validation runs after each edit, including deletions that leave the field empty.
		activity.validateInput(inputField, activity.currencyAdapter, required);
	}

	@Override
	public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
			int arg3) {
	}

	@Override
	public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
	}
}
