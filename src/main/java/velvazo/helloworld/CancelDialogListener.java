/*
 * Dialog button listener bound to a HelloWorldActivity; because onClick is empty, the click itself
 * triggers no work in the activity.
 */
package velvazo.helloworld;

import android.content.DialogInterface;

final class CancelDialogListener implements DialogInterface.OnClickListener {

	final HelloWorldActivity activity;

	CancelDialogListener(HelloWorldActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
