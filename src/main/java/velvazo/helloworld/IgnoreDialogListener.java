/*
 * Dialog button listener tied to a HelloWorldActivity; its onClick body is empty, so the click
 * performs no action of its own.
 */
package velvazo.helloworld;

import android.content.DialogInterface;

final class IgnoreDialogListener implements DialogInterface.OnClickListener {

	final HelloWorldActivity activity;

	IgnoreDialogListener(HelloWorldActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
