/*
 * Checks a user-entered function name and expression. When they pass the activity's validation, it
 * opens TestFunctionActivity with them; otherwise the activity's error message is shown in its
 * status line.
 */
package velvazo.helloworld;

import android.content.Intent;
import android.view.View;

final class AddFunctionClickListener implements View.OnClickListener {

	final AddFunctionActivity activity;

	AddFunctionClickListener(AddFunctionActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		String name = activity.nameEdit.getText().toString()
				.trim();
		String expression = activity.expressionEdit.getText()
				.toString().trim();
		// trim() only strips the ends; these replacements also drop inner spaces, so "f x" is
		// validated as "fx".
		name = name.replace(" ", "");
		expression = expression.replace(" ", "");
		boolean validateFlag = activity.validateFunction(name, expression);
		if (!validateFlag) {
			// validateFunction has to fill errorMessage before returning false, since that text is
			// what the user sees here.
			System.out.println(activity.errorMessage);
			activity.statusView.setText(activity.errorMessage);
		} else {
			Intent intent = new Intent();
			intent.setClass(activity,
					TestFunctionActivity.class);
			intent.putExtra("function", activity.nameEdit.getText().toString());
			intent.putExtra("functionExpression", activity.expressionEdit.getText().toString());
			activity.startActivity(intent);
		}
	}

}
