/*
 * Cancel button of the import confirmation; it does nothing, so no import runs and the AlertDialog
 * simply closes.
 */
package velvazo.helloworld;

import android.content.DialogInterface;

final class ImportCancelListener implements DialogInterface.OnClickListener {
    final BackupOptionsListener owner;

    ImportCancelListener(BackupOptionsListener owner) {
        this.owner = owner;
    }

    public final void onClick(DialogInterface dialog, int which) {
    }
}
