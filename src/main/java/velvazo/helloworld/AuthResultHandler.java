/*
 * Marks the app as authorized when the activity's handler gets a message, and every message runs
 * the same steps. It closes the progress dialog and stores a hash of the device id plus a triple
 * Base64 copy of it. It then sets the theme and font size, disables the pay button and shows a
 * success dialog.
 */
package velvazo.helloworld;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;

final class AuthResultHandler extends Handler {

	final PayActivity activity;

	AuthResultHandler(PayActivity activity) {
		this.activity=activity;
	}

	@SuppressWarnings("deprecation")
	@Override
	public final void handleMessage(Message msg) {
		Resources resources = activity.getResources();
		int what = msg.what;
		activity.progressDialog.dismiss(); // 关闭等待窗口
		boolean result = activity.resultFlag;
		SharedPreferences prefs1 = activity.getSharedPreferences("mySharedPreferences",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor1 = prefs1.edit();
		// SaveClickListener later requires this hash to match the sha1 of the triple-decoded copy
		// stored below, plus the two settings written after it.
		editor1.putString("alipay_appid", Calculator.sha1(activity.deviceId));
		editor1.commit();

		// 将默认主题打开，并将字体大小设置为24
		SharedPreferences.Editor defaultSharedPreferencesEditor=PreferenceManager.getDefaultSharedPreferences(activity).edit();
		String output = Base64Util.encodeThrice(activity.deviceId);
		defaultSharedPreferencesEditor.putString("WWxoT2JnPT0=", output);

		defaultSharedPreferencesEditor.putBoolean("isDefaultTheme", true);

		defaultSharedPreferencesEditor.putString("font_size", "24");
		defaultSharedPreferencesEditor.commit();
		// 授权成功后禁用按钮
		activity.payButton.setEnabled(false);

		String info = resources.getString(R.string.authorize_success);
		String ok = resources.getString(R.string.yes_i_know);
		// 显示授权成功的信息
		AlertDialog.Builder dialog = new AlertDialog.Builder(activity).setTitle(null).setMessage(info)
				.setPositiveButton(ok, new AuthSuccessListener(this));
		dialog.create().show();
	}
}
