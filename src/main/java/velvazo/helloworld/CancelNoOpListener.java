/*
 * Cancel button of the save-text input dialog; it does nothing, so nothing is saved and the
 * AlertDialog simply closes.
 */
package velvazo.helloworld;

import android.content.DialogInterface;

final class CancelNoOpListener implements DialogInterface.OnClickListener {
    final InputOptionsListener owner;

    CancelNoOpListener(InputOptionsListener owner) {
        this.owner = owner;
    }

    public final void onClick(DialogInterface dialog, int which) {
    }
}
