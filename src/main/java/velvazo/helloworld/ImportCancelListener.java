package velvazo.helloworld;

import android.content.DialogInterface;

/**
 * Cancel button for the import confirmation; it does nothing.
 */
final class ImportCancelListener implements DialogInterface.OnClickListener {
    final BackupOptionsListener owner;

    ImportCancelListener(BackupOptionsListener outer) {
        this.owner = outer;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}
