/*
 * Holds a HelloWorldActivity for a dialog button, but its empty onClick means a click adds no
 * behaviour of its own.
 */
package velvazo.helloworld;

import android.content.DialogInterface;

final class CloseDialogListener implements DialogInterface.OnClickListener {

	final HelloWorldActivity activity;

	CloseDialogListener(HelloWorldActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
