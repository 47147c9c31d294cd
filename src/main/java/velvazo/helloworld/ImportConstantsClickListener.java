/*
 * Starts a constants import. It needs mounted external storage, checks for constants.xml in the
 * backup folder, and shows a hint dialog. The dialog's OK runs ImportConfirmListener and its
 * Cancel runs ImportCancelListener2.
 */
package velvazo.helloworld;

import android.app.AlertDialog;
import android.content.res.Resources;
import android.view.View;
import android.widget.Toast;

import java.io.File;

final class ImportConstantsClickListener implements View.OnClickListener {

	final UserDefineActivity activity;

	ImportConstantsClickListener(UserDefineActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		Resources res = activity.getResources();
		if (!android.os.Environment.getExternalStorageState().equals(
				android.os.Environment.MEDIA_MOUNTED)) {
			Toast.makeText(activity,
					res.getString(R.string.Please_put_sd_card_in),
					Toast.LENGTH_SHORT).show();
		} else {
			String sdcardPathStr = android.os.Environment
					.getExternalStorageDirectory().getPath();
			// This folder and file name are the same ones ImportConfirmListener reads.
			String backupFolderPath = sdcardPathStr
					+ "/IdeaCalc-backup";
			File f = new File(backupFolderPath + "/"
					+ "constants.xml");
			// The missing-file toast does not end the click: the confirmation dialog below is
			// still shown, and ImportConfirmListener reports the outcome.
			if (!f.exists()) {
				Toast.makeText(
						activity,
						res.getString(R.string.constant_xml_file_not_exist),
						Toast.LENGTH_SHORT).show();
			}
			new AlertDialog.Builder(activity)
					.setTitle(res.getString(R.string.hint))
					.setMessage(
							res.getString(R.string.constants_import_hint))
					.setNegativeButton(res.getString(R.string.cancel),
							new ImportCancelListener2(this))
					.setPositiveButton(
							res.getString(R.string.ok),
							new ImportConfirmListener(this, res)).show();
		}
	}

}
