/*
 * Cancel handler for the delete confirmation; it does nothing, so the constant stays and
 * AlertDialog's own dismissal closes the dialog.
 */
package velvazo.helloworld;

import android.content.DialogInterface;

final class DeleteCancelListener2 implements DialogInterface.OnClickListener {

	final DeleteConstantClickListener deleteConstantClickListener;

	DeleteCancelListener2(DeleteConstantClickListener deleteConstantClickListener) {
		this.deleteConstantClickListener = deleteConstantClickListener;
	}

	public final void onClick(DialogInterface dialog, int which) {
	
	}

}
