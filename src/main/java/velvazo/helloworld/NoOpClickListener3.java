/*
 * Dialog button listener that ignores the click; closing the dialog is left to AlertDialog.
 */
package velvazo.helloworld;

import android.content.DialogInterface;

final class NoOpClickListener3 implements DialogInterface.OnClickListener {

	final AuthResultHandler owner;

	NoOpClickListener3(AuthResultHandler owner) {
		this.owner=owner;
	}
	public final void onClick(DialogInterface dialog, int which) {
	}
}
