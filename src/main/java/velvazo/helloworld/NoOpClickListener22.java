/*
 * Dialog button listener with an empty click handler, so pressing it only closes the dialog.
 */
package velvazo.helloworld;

import android.content.DialogInterface;

final class NoOpClickListener22 implements DialogInterface.OnClickListener {
	final AuthResultHandler owner;

	NoOpClickListener22(AuthResultHandler owner) {
		this.owner=owner;
	}
	public final void onClick(DialogInterface dialog, int which) {
	}
}
