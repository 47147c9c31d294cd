/*
 * Gates adding a user constant. With fewer than two stored constants, a click opens the add screen
 * at once. Otherwise three stored settings must all match before it does, and if they don't, a
 * hint dialog is shown instead.
 */
package velvazo.helloworld;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.preference.PreferenceManager;
import android.view.View;

import java.io.UnsupportedEncodingException;

final class AddConstantClickListener implements View.OnClickListener {

	final UserDefineActivity activity;

	AddConstantClickListener(UserDefineActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		// Count of constants already stored. A count of 0 or 1 skips the preference check
		// entirely, so the second and later additions are the gated ones.
		int size = activity.constantStore.getConstantChoices().size();
		SharedPreferences sharedPrefs = activity.getSharedPreferences(
				"mySharedPreferences", Context.MODE_PRIVATE);
		String storedAppPassword = sharedPrefs.getString("alipay_appid",
				"YOUR_APPID_HASH");
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(activity);
		String alipayAppId = "";
		// A decoding failure is only printed; the value stays empty and the comparison below still
		// runs.
		try {
			alipayAppId = Base64Util.decodeThrice(settings.getString(
					"WWxoT2JnPT0=", ""));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		String fontSize = settings.getString("font_size",
				"28");
		boolean isDefaultTheme = settings.getBoolean("isDefaultTheme", false);
		// 超过两个常量时需要授权
		if (size < 2 || (Calculator.sha1(alipayAppId).equals(storedAppPassword)
				&& fontSize.equals("24") && isDefaultTheme)) {
			// Empty name, value and description with isAddOrModify true open AddConstantActivity
			// for a new entry. Request code 50 identifies this launch when the result comes back
			// to the activity.
			Intent i = new Intent();
			i.putExtra("isAddOrModify", true);
			i.putExtra("constantName", "");
			i.putExtra("value", "");
			i.putExtra("description", "");
			i.setClass(activity, AddConstantActivity.class);
			activity.startActivityForResult(i, 50);
		} else {
			Resources res = activity.getResources();
			new AlertDialog.Builder(activity).setTitle(res.getString(R.string.hint))
					.setMessage(res.getString(R.string.constant_need_to_be_authorized))
					.setPositiveButton(res.getString(R.string.yes_i_know),
							new AuthDialogOkListener(this)).show();
		}
	}

}
