/*
 * Runs the export once the user confirms: the activity writes its constants under the name
 * constants.xml, then a short success toast is shown. The Resources passed in supply the toast
 * text.
 */
package velvazo.helloworld;

import android.content.DialogInterface;
import android.content.res.Resources;
import android.widget.Toast;

final class ExportConfirmListener implements
DialogInterface.OnClickListener {
	final ExportConstantsClickListener constantsClickListener;
	private final Resources res;

	ExportConfirmListener(ExportConstantsClickListener constantsClickListener, 
			Resources res) {
		this.constantsClickListener = constantsClickListener;
		this.res = res;
	}

	public final void onClick(final DialogInterface dialog, int i) {
		// do the backup
		constantsClickListener.activity.exportXmlFile("constants.xml");
		Toast.makeText(constantsClickListener.activity,
				res.getString(R.string.constants_export_success),
				Toast.LENGTH_SHORT).show();
	}
}
