/*
 * Keeps a reference to the AuthorizeHandler for a dialog button; the empty onClick means pressing
 * it runs no code of its own.
 */
package velvazo.helloworld;

import android.content.DialogInterface;

final class AuthorizeDismissListener implements DialogInterface.OnClickListener {
	final AuthorizeHandler handler;

	AuthorizeDismissListener(AuthorizeHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
