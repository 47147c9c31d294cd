/*
 * Shows the operations menu as an icon-and-text list dialog when its button is clicked. It reads
 * the same stored payment id, decoded settings value, font size and theme flag that
 * AlipayCheckLongClickListener checks, and hands them to InputOptionsListener, which handles the
 * chosen row. The activity's operateMenuShowing flag stops a second menu from opening, and
 * ResetFlagOnCancelListener handles the cancel path.
 */
package velvazo.helloworld;

import android.app.AlertDialog;
import android.view.View;

import java.io.UnsupportedEncodingException;

final class OperateMenuListener implements android.view.View.OnClickListener {

	final HelloWorldActivity activity;
	
	OperateMenuListener(HelloWorldActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View view)
	{
		try {
			if (!activity.operateMenuShowing) {
				// The flag is set before the dialog is built, so any further taps while this menu
				// is being built open nothing.
				activity.operateMenuShowing = true;
				int ai[] = null;
				String s = activity.paymentPrefs.getString("alipay_appid", "");
				String s1 = "";
				try {
					// If decoding throws, the trace is printed and s1 keeps its initial value.
					s1 = Base64Util.decodeThrice(activity.settingsPrefs.getString("WWxoT2JnPT0=", ""));
				} catch (UnsupportedEncodingException unsupportedencodingexception) {
					unsupportedencodingexception.printStackTrace();
				}
				String s2 = activity.settingsPrefs.getString("font_size", "28");
				boolean flag = activity.settingsPrefs.getBoolean("isDefaultTheme", false);
				android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(activity);
				if ("".equals(GuideActivity.getLocaleTag())) {
					ai = ConstantTables.iconsCnList;
				} else if ("".equals(GuideActivity.getLocaleTag())) {
					ai = ConstantTables.iconsTwList;
				} else {
					ai = ConstantTables.iconsEnList;
				}
				android.widget.ListAdapter listadapter = new IconTextAdapter(activity, R.array.operate_menu_array, ai);
				// Values are passed in the order decoded value, payment id, font size, theme flag.
				android.content.DialogInterface.OnClickListener onclicklistener = new InputOptionsListener(this, s1, s, s2, flag);
				activity.getResources();
				builder.setAdapter(listadapter, onclicklistener);
				builder.setOnCancelListener(new ResetFlagOnCancelListener(this));
				builder.show();
				activity.playSound(activity.tapSoundId);
			}
		} catch (Exception exception) {
			// Any failure while building the menu is printed and does not propagate to the click
			// dispatcher.
			exception.printStackTrace();
		}
	}
}
