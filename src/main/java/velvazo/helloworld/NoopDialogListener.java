/*
 * Holds a HelloWorldActivity for a dialog button but leaves onClick empty, so clicking runs no
 * code here.
 */
package velvazo.helloworld;

import android.content.DialogInterface;

final class NoopDialogListener implements DialogInterface.OnClickListener {

	final HelloWorldActivity activity;

	NoopDialogListener(HelloWorldActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
