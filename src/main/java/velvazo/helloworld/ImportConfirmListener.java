/*
 * Restores constants after the user confirms. It opens constants.xml in the backup folder on
 * external storage and in the app's private XmlFiles folder, then copies each backup entry into
 * the app store. A toast reports success, an empty backup or a failure.
 */
package velvazo.helloworld;

import android.content.DialogInterface;
import android.content.res.Resources;
import android.widget.Toast;

import java.util.List;

final class ImportConfirmListener implements
DialogInterface.OnClickListener {
	
	final ImportConstantsClickListener importConstantsClickListener;
	private final Resources res;

	ImportConfirmListener(
			ImportConstantsClickListener importConstantsClickListener, Resources res) {
		this.importConstantsClickListener = importConstantsClickListener;
		this.res = res;
	}

	public final void onClick(final DialogInterface dialog, int i) {
		try {
			String sdcardPathStr = android.os.Environment
					.getExternalStorageDirectory().getPath();
			String packageName = importConstantsClickListener.activity.getPackageName();
			String backupFolderPath = sdcardPathStr + "/IdeaCalc-backup";
			// Built from the package name, this path is the app's private data folder.
			String xmlFilePath = "/data/data/" + packageName + "/XmlFiles";
			
			//do the restore
			XmlDataManager backupStore = 
				new XmlDataManager(backupFolderPath , "constants.xml");
			XmlDataManager constantStore = 
				new XmlDataManager(xmlFilePath , "constants.xml");
			List<ConstantEntry> list = backupStore.getConstants();
			// A null list takes the xml_empty toast; an empty but non-null list still reports
			// success with nothing added.
			if (list != null) {
				// Each entry is added by name, value and remark, and the list and buttons are
				// reloaded after every addition rather than once at the end.
				for (ConstantEntry entry : list) {
					constantStore.addConstant(entry.getName(), entry.getValue(), entry.getRemark());
					importConstantsClickListener.activity.loadConstants();
					importConstantsClickListener.activity.refreshButtons();
				}
				Toast.makeText(importConstantsClickListener.activity,
						res.getString(R.string.constants_import_success),
						Toast.LENGTH_SHORT).show();			
			} else {
				Toast.makeText(importConstantsClickListener.activity,
						res.getString(R.string.xml_empty),
						Toast.LENGTH_SHORT).show();	
			}
		} catch (Exception e) {
			// Any exception from reading or writing either store lands here and shows
			// import_failed.
			Toast.makeText(importConstantsClickListener.activity,
					res.getString(R.string.import_failed),
					Toast.LENGTH_SHORT).show();
			e.printStackTrace();
		}		
	}
}
