/*
 * Cancel button of the delete confirmation; it calls cancel(), so any cancel listener on the
 * dialog also runs.
 */
package velvazo.helloworld;

import android.content.DialogInterface;

final class DeleteCancelListener implements DialogInterface.OnClickListener {
    final DeleteClickListener owner;

    DeleteCancelListener(DeleteClickListener owner) {
        this.owner = owner;
    }

    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
