/*
 * Reads out the content of the record at activity.selectedTextIndex, reloads the shared record
 * list and closes the history dialog.
 */
package velvazo.helloworld;

import android.app.Dialog;
import android.content.DialogInterface;

final class ReadOutConfirmListener implements DialogInterface.OnClickListener {
    final ReadOutClickListener owner;
    private final Dialog historyDialog;
    private final XmlDataManager xdm;

    ReadOutConfirmListener(ReadOutClickListener owner, XmlDataManager xdm, Dialog historyDialog) {
        this.owner = owner;
        this.xdm = xdm;
        this.historyDialog = historyDialog;
    }

    public final void onClick(DialogInterface dialog, int which) {
        // The content comes from the list as it was before the reload on the next line, and the
        // index must lie within that list.
        this.owner.owner.owner.activity.readOutText(this.owner.owner.owner.activity.textRecords.get(this.owner.owner.owner.activity.selectedTextIndex).getContent());
        this.owner.owner.owner.activity.textRecords = this.xdm.getTextItems();
        this.historyDialog.dismiss();
    }
}
