package velvazo.helloworld;

import android.content.DialogInterface;

/**
 * Dialog button listener that takes no action; the dialog closes by default.
 */
final class AuthorizeDismissListener implements DialogInterface.OnClickListener {
	final AuthorizeHandler handler;

	AuthorizeDismissListener(AuthorizeHandler context) {
		handler = context;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
