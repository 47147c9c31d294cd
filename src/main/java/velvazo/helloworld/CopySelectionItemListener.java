/*
 * Dialog item handler that passes the zero-based position of the tapped copy choice to the owning
 * listener's activity.copySelection.
 */
package velvazo.helloworld;

import android.content.DialogInterface;

final class CopySelectionItemListener implements DialogInterface.OnClickListener {
    final CopySelectionDialogListener owner;

    CopySelectionItemListener(CopySelectionDialogListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        owner.activity.copySelection(which);
    }
}
