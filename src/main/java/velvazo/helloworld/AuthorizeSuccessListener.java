/*
 * Listener for the positive button of the success dialog built by AuthorizeHandler; its onClick is
 * empty, so pressing it only closes that dialog.
 */
package velvazo.helloworld;

import android.content.DialogInterface;

final class AuthorizeSuccessListener implements DialogInterface.OnClickListener {
	final AuthorizeHandler handler;

	AuthorizeSuccessListener(AuthorizeHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
