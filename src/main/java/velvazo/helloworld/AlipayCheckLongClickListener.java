/*
 * Handles a long click by checking stored values and, when every check passes, showing the
 * activity's extended view. The settingsPrefs entry is decoded with Base64Util.decodeThrice and
 * hashed with Calculator.sha1, and the result is compared with the stored alipay_appid. That
 * check, the font-size check and the theme check must all succeed.
 */
package velvazo.helloworld;

import android.view.View;

import java.io.UnsupportedEncodingException;

final class AlipayCheckLongClickListener implements android.view.View.OnLongClickListener {

	final HelloWorldActivity activity;
	
	AlipayCheckLongClickListener(HelloWorldActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final boolean onLongClick(View view)
	{
		boolean flag = true;
		String s = activity.paymentPrefs.getString("alipay_appid", "");
		String s1 = "";
		try {
			// If decoding throws, the trace is printed and s1 keeps its initial value, so the
			// comparison below still runs.
			s1 = Base64Util.decodeThrice(activity.settingsPrefs.getString("WWxoT2JnPT0=", ""));
		} catch (UnsupportedEncodingException unsupportedencodingexception) {
			unsupportedencodingexception.printStackTrace();
		}
		// When no font size is stored, the default "28" is used, which never satisfies the "24"
		// check.
		String s2 = activity.settingsPrefs.getString("font_size", "28");
		boolean flag1 = activity.settingsPrefs.getBoolean("isDefaultTheme", false);
		// Only opens the extended view when the stored code, font size and theme all match
		if (Calculator.sha1(s1).equals(s) && s2.equals("24") && flag1) {
			activity.setExtendedViewVisible(true);
		}
		else {
			flag = false;
		}
		// True marks the long click as consumed; false, returned when any check fails, reports it
		// to the view as unhandled.
		return flag;
	}
}
