/*
 * Dialog button listener for PayActivity whose click does nothing beyond AlertDialog's own
 * dismiss.
 */
package velvazo.helloworld;

import android.content.DialogInterface;

final class NoOpClickListener4 implements DialogInterface.OnClickListener {

	final PayActivity activity;

	NoOpClickListener4(PayActivity activity) {
		this.activity=activity;
	}
	public final void onClick(DialogInterface dialog, int which) {
	}
}
