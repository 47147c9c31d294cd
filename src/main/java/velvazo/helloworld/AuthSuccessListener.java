/*
 * Positive-button listener for the authorization success dialog: its click does nothing, so the
 * dialog just closes.
 */
package velvazo.helloworld;

import android.content.DialogInterface;

final class AuthSuccessListener implements
		DialogInterface.OnClickListener {

	final AuthResultHandler owner;

	AuthSuccessListener(AuthResultHandler owner) {
		this.owner=owner;
	}
	public final void onClick(DialogInterface dialog, int which) {
	}
}
