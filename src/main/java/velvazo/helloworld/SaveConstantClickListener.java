/*
 * Validates and stores a user-defined constant when the save button is tapped. Once the store
 * holds two or more constants, a save also needs the data that AuthorizeHandler writes: the stored
 * digest must equal the SHA-1 of the decoded default-preference value, font_size must be "24" and
 * isDefaultTheme true. After that gate, it rejects blank fields, a bad name or a non-numeric
 * value, and any name already used in a constant group. It then adds or updates the constant
 * through xmlStore and reports the save in statusView.
 */
package velvazo.helloworld;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.preference.PreferenceManager;
import android.view.View;

import java.io.UnsupportedEncodingException;

final class SaveConstantClickListener implements View.OnClickListener {

	final AddConstantActivity activity;

	SaveConstantClickListener(AddConstantActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		Resources resources = activity.getResources();
		int constantCount = activity.xmlStore.getConstantChoices().size();
		SharedPreferences mySharedPreferences = activity
				.getSharedPreferences("mySharedPreferences", Activity.MODE_PRIVATE);
		String authorizedString = mySharedPreferences.getString(
				"alipay_appid", "89d43e35dd25de5d2ce9334f2624d6a61345893a");
		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(activity);
		// If decoding throws, value stays empty and its digest is still used in the comparison
		// below.
		String value = "";
		try {
		value = Base64Util.decodeThrice(prefs.getString("WWxoT2JnPT0=",
					""));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		String defaultFontSize = prefs.getString("font_size", "28");
		boolean defaultIsDefaultTheme = prefs.getBoolean("isDefaultTheme",
				false);
		// With fewer than two stored constants saving is always allowed. With two or more, any
		// failed check blocks it; for example an unset font_size reads as "28" and shows the hint
		// dialog.
		if (constantCount >= 2
				&& (!(Calculator.sha1(value).equals(authorizedString))
						|| !defaultFontSize.equals("24") || !defaultIsDefaultTheme)) {// 不绑定不允许保存
			// 弹出对话框不允许保存
			new AlertDialog.Builder(activity)
					.setTitle(resources.getString(R.string.hint))
					.setMessage(
							resources
									.getString(R.string.constant_need_to_be_authorized))
					.setPositiveButton(resources.getString(R.string.yes_i_know),
							new AppConfigClickListener(this)).show();
		} else {
			// Each field is trimmed first, so input made only of spaces counts as blank.
			String name = activity.nameEdit.getText().toString().trim();
			String constantValue = activity.valueEdit.getText().toString().trim();
			String remark = activity.remarkEdit.getText().toString().trim();
			if (name == null || name.equals("") || constantValue == null
					|| constantValue.equals("")) {
				// 弹出对话框不允许名称为空
				new AlertDialog.Builder(activity)
						.setTitle(resources.getString(R.string.input_error))
						.setMessage(
								resources.getString(R.string.not_to_be_blank))
						.setPositiveButton(resources.getString(R.string.ok),
								new AppConfigClickListener(this)).show();
			} else {
				// 名称不能为空，不能冲突，不能含有特殊字符，值必须是数值
				if (Calculator.isPlainIdentifier(name)
						&& Calculator.isNumeric(constantValue)) {
					// 判断是否与已有常量重名
					ConstantItem[][] groupedConstant = Calculator
							.getConstants(activity);
					// isExist is only ever set to true, so one clash in any group is enough to
					// block the save.
					boolean isExist = false;
					int temp = 0;
					// Looks for a name clash across every group. The first group is skipped only
					// in edit mode when the name is kept.
					for (ConstantItem[] cc : groupedConstant) {
						// 第一组常量是用户定义的常量，修改且不改名时不参与比较
						if (!activity.addMode && temp == 0 && name.equals(activity.constantName)) {
							temp++;
							continue;
						}
						temp++;
						// Symbols are compared with equals, so matching is case-sensitive: Pi and
						// pi do not clash.
						for (ConstantItem c : cc) {
							if (c.symbol.equals(name)) {
								isExist = true;
							}
						}
					}
					if (!isExist) {
						System.out.println("add=" + activity.addMode);
						// addMode picks between adding a new entry and updating the entry found
						// under the old constantName, which lets an edit also rename the constant.
						if (activity.addMode) {
							activity.xmlStore.addConstant(name, constantValue, remark);
						} else {
							activity.xmlStore.updateConstant(activity.constantName,
									name, constantValue, remark);
						}
						activity.statusView.setText(resources
								.getString(R.string.this_constant)
								+ " "
								+ name
								+ " "
								+ resources.getString(R.string.saved));
					} else {
						// 弹出对话框不允许常量和默认常量重复
						new AlertDialog.Builder(activity)
								.setTitle(
										resources
												.getString(R.string.input_error))
								.setMessage(
										resources
												.getString(R.string.constant_existed))
								.setPositiveButton(
										resources.getString(R.string.ok),
										new NoOpDialogListener2(this)).show();
					}
				} else {
					// Only one error is reported, and a bad name takes precedence: a bad name
					// together with a non-numeric value shows just the name error.
					if (!Calculator.isPlainIdentifier(name)) {
						// 弹出对话框，名称错误
						new AlertDialog.Builder(activity)
								.setTitle(
										resources
												.getString(R.string.input_error))
								.setMessage(
										resources
												.getString(R.string.constant_input_error))
								.setPositiveButton(
										resources.getString(R.string.ok),
										new NoOpDialogListener(this)).show();
					} else {
						// 弹出对话框，值不是数字
						new AlertDialog.Builder(activity)
								.setTitle(
										resources
												.getString(R.string.input_error))
								.setMessage(
										resources
												.getString(R.string.please_input_right_value))
								.setPositiveButton(
										resources.getString(R.string.ok),
										new DismissNoOpListener(this)).show();
					}
				}
			}
		}
	}
}
