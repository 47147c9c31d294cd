/*
 * Saves a user function from AddFunctionActivity, with an authorization check once two functions
 * exist. The check reads back what AuthResultHandler wrote: the stored alipay_appid hash must
 * equal Calculator.sha1 of the triple-decoded id, font_size must be "24" and isDefaultTheme true.
 * If the check fails, a hint dialog appears. If it passes, the name and expression are validated
 * and then added or updated.
 */
package velvazo.helloworld;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.preference.PreferenceManager;
import android.view.View;

import java.io.UnsupportedEncodingException;

final class SaveClickListener implements
		View.OnClickListener {

	final AddFunctionActivity activity;

	SaveClickListener(AddFunctionActivity activity) {
		this.activity=activity;
	}

	public final void onClick(View view) {
		Resources resources = activity.getResources();
		// With fewer than two stored functions the check is skipped, for adding and editing alike.
		int i = activity.xmlStore.getFunctions().size();
		SharedPreferences prefs1 = activity.getSharedPreferences("mySharedPreferences", Context.MODE_PRIVATE);
		String appId = prefs1.getString("alipay_appid",
				"89d43e35dd25de5d2ce9334f2624d6a61345893a");
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);// 得到偏好设置类
		// 解码部分
		String output = "";
		try {
			String inputString = prefs.getString("WWxoT2JnPT0=", "");
			output = Base64Util.decodeThrice(inputString);
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		String fontSizeString = prefs.getString("font_size", "28");// 得到"font_size"的值，默认为"28"
		boolean isDefaultTheme = prefs.getBoolean("isDefaultTheme", false);// 得到"isDefaultTheme"的值，默认为false
		// Example: with two functions stored and font_size still at its default "28", the hint
		// dialog shows and nothing is saved.
		if (i >= 2 && (!Calculator.sha1(output).equals(appId) || !fontSizeString.equals("24") || !isDefaultTheme)) {
			String hint = resources.getString(R.string.hint);
			String restriction = resources.getString(R.string.function_need_to_be_authorized);
			new AlertDialog.Builder(activity).setTitle(hint)
					.setMessage(restriction)
					.setPositiveButton(resources.getString(R.string.yes_i_know),
							new HintOkClickListener(this))
					.show();
		} else {
			String s1 = activity.nameEdit.getText().toString().trim();
			String s2 = activity.expressionEdit.getText().toString().trim();
			String s3 = activity.remarkEdit.getText().toString().trim();
			// All spaces are removed from name and expression, so " sin x " becomes sinx; the
			// remark is only trimmed.
			String functionName = s1.replace(" ", "");
			String functionExpression = s2.replace(" ", "");
			if (!activity.validateFunction(functionName, functionExpression)) {
				activity.statusView.setText(activity.errorMessage);
			} else {
				if (activity.addMode) {
					activity.xmlStore.addFunction(functionName, functionExpression, s3);
				} else {
					// activity.functionName names the entry being edited, which takes the new name
					// and expression.
					activity.xmlStore.updateFunction(activity.functionName, functionName,
							functionExpression, s3);
				}
				String this_function = resources.getString(R.string.this_function);
				String saved = resources.getString(R.string.saved);
				activity.statusView
						.setText(this_function + " " + functionName + " " + saved);
			}
		}
	}
}
