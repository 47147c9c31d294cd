/*
 * Dialog button handler that opens the system wireless settings screen through
 * startActivityForResult with request code 0, whichever button was pressed.
 */
package velvazo.helloworld;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

final class WirelessSettingsListener implements
		android.content.DialogInterface.OnClickListener {

	final CurrencyConvActivity activity;

	WirelessSettingsListener(CurrencyConvActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.startActivityForResult(new Intent(Settings.ACTION_WIRELESS_SETTINGS), 0);
	}

}
