/*
 * Dialog button listener whose click does nothing; AlertDialog still dismisses the dialog by
 * itself.
 */
package velvazo.helloworld;

import android.content.DialogInterface;

final class NoOpClickListener2 implements DialogInterface.OnClickListener {

	final AuthResultHandler owner;

	NoOpClickListener2(AuthResultHandler owner) {
		this.owner=owner;
	}
	public final void onClick(DialogInterface dialog, int which) {
	}
}
