/*
 * Opens the system wireless settings screen when the dialog button is clicked, with request code
 * 0, so the activity's onActivityResult sees code 0 when the user returns.
 */
package velvazo.helloworld;

import android.content.DialogInterface;
import android.content.Intent;

final class OpenWirelessSettingsListener implements
		DialogInterface.OnClickListener {
	final PayActivity activity;

	OpenWirelessSettingsListener(PayActivity activity) {
		this.activity=activity;
	}
	public final void onClick(DialogInterface dialog, int which) {
		int requestCode = 0;
		Intent intent = new Intent("android.settings.WIRELESS_SETTINGS");
		activity.startActivityForResult(intent, requestCode);
	}
}
