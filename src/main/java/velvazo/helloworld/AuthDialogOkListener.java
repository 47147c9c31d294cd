/*
 * Button handler for the authorization hint dialog; it takes no action, so the button just closes
 * the dialog through AlertDialog's own dismissal.
 */
package velvazo.helloworld;

import android.content.DialogInterface;

final class AuthDialogOkListener implements DialogInterface.OnClickListener {

	final AddConstantClickListener addConstantClickListener;

	AuthDialogOkListener(AddConstantClickListener addConstantClickListener) {
		this.addConstantClickListener = addConstantClickListener;
	}

	public final void onClick(DialogInterface dialog, int which) {
	}

}
