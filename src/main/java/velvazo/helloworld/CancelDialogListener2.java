/*
 * Cancel button of the read-out confirmation; it calls cancel(), so any cancel listener on the
 * dialog also runs.
 */
package velvazo.helloworld;

import android.content.DialogInterface;

final class CancelDialogListener2 implements DialogInterface.OnClickListener {
    final ReadOutClickListener owner;

    CancelDialogListener2(ReadOutClickListener owner) {
        this.owner = owner;
    }

    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
