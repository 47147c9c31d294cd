/*
 * Finishes an authorization wait when any message arrives, without reading the message's contents.
 * It dismisses the activity's progress dialog, stores authorization data in two preference
 * editors, commits each one, and then shows a success dialog.
 */
package velvazo.helloworld;

import android.app.AlertDialog;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Message;

final class AuthorizeHandler extends Handler {
	final HelloWorldActivity activity;

	AuthorizeHandler(HelloWorldActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// 关闭进度条
		activity.progressDialog.dismiss();
		Resources r = activity.getResources();

		// 保存授权数据
		String appid = Calculator.getDeviceId2(activity);
		// These values match what SaveConstantClickListener compares: alipay_appid against the
		// digest of the decoded WWxoT2JnPT0= value, font_size "24" and isDefaultTheme true. A
		// change to one write has to be mirrored there.
		activity.appEditor.putString("alipay_appid",
				Calculator.sha1(appid));
		activity.appEditor.commit();
		// 保存默认设置中非常重要的数据
		activity.defaultEditor.putString("WWxoT2JnPT0=",
				Base64Util.encodeThrice(appid));
		activity.defaultEditor.putBoolean("isDefaultTheme", true);
		activity.defaultEditor
				.putString("font_size", String.valueOf("24"));
		activity.defaultEditor.commit();
		// 弹出授权成功对话框
		AlertDialog.Builder authorizeSuccess = new AlertDialog.Builder(activity)
				.setTitle(null)
				.setMessage(r.getString(R.string.authorize_success))
				.setPositiveButton(r.getString(R.string.yes_i_know),
						new AuthorizeSuccessListener(this));
		authorizeSuccess.create().show();
	}// handle message
}
