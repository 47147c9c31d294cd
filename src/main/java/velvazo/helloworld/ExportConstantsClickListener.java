/*
 * Starts a constants export. Without mounted external storage it only shows a toast asking for an
 * SD card. Otherwise it shows a hint dialog whose OK runs ExportConfirmListener and whose Cancel
 * runs ExportCancelListener.
 */
package velvazo.helloworld;

import android.app.AlertDialog;
import android.content.res.Resources;
import android.view.View;
import android.widget.Toast;

final class ExportConstantsClickListener implements View.OnClickListener {
	
	final UserDefineActivity activity;

	ExportConstantsClickListener(UserDefineActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		Resources res= activity.getResources();
		// Only MEDIA_MOUNTED passes; states such as read-only or removed take the toast branch.
		if (!android.os.Environment.getExternalStorageState().equals(
				android.os.Environment.MEDIA_MOUNTED)) {
			Toast.makeText(activity,
					res.getString(R.string.Please_put_sd_card_in),
					Toast.LENGTH_SHORT).show();
		} else {
			new AlertDialog.Builder(activity)
			.setTitle(res.getString(R.string.hint))
			.setMessage(
					res.getString(R.string.constants_export_hint))
			.setNegativeButton(
					res.getString(R.string.cancel),
					new ExportCancelListener(this))
			.setPositiveButton(res.getString(R.string.ok),
					new ExportConfirmListener(this, res)).show();
		}
	}

}
