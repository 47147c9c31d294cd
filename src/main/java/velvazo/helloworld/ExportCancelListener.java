/*
 * Cancel handler for the export hint dialog; it takes no action, so nothing is written and the
 * dialog just closes.
 */
package velvazo.helloworld;

import android.content.DialogInterface;

final class ExportCancelListener implements
DialogInterface.OnClickListener {
	
	final ExportConstantsClickListener exportConstantsClickListener;

	ExportCancelListener(ExportConstantsClickListener exportConstantsClickListener) {
		this.exportConstantsClickListener = exportConstantsClickListener;
	}

	public final void onClick(DialogInterface d, int which) {
	}

}
