/*
 * Cancel handler for the import hint dialog; it does nothing, so no constants are read and the
 * dialog closes.
 */
package velvazo.helloworld;

import android.content.DialogInterface;

final class ImportCancelListener2 implements DialogInterface.OnClickListener {

	final ImportConstantsClickListener importConstantsClickListener;

	ImportCancelListener2(ImportConstantsClickListener importConstantsClickListener) {
		this.importConstantsClickListener = importConstantsClickListener;
	}

	public final void onClick(DialogInterface d, int which) {
	}
}
