package velvazo.helloworld;

import android.content.DialogInterface;

final class CopySelectionItemListener implements DialogInterface.OnClickListener {
    final CopySelectionDialogListener owner;

    CopySelectionItemListener(CopySelectionDialogListener copyselectiondialoglistener) {
        owner = copyselectiondialoglistener;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
        owner.activity.copySelection(i);
    }
}
