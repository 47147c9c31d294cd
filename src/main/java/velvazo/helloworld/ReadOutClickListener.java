/*
 * Asks for confirmation before reading out the selected record: OK hands the data manager and
 * history dialog to ReadOutConfirmListener, which reads the record and closes the history dialog,
 * while cancel just closes the prompt.
 */
package velvazo.helloworld;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;

final class ReadOutClickListener implements View.OnClickListener {
    final InputOptionsListener owner;
    private final Dialog historyDialog;
    private final XmlDataManager xdm;

    ReadOutClickListener(InputOptionsListener owner, XmlDataManager xdm, Dialog historyDialog) {
        this.owner = owner;
        this.xdm = xdm;
        this.historyDialog = historyDialog;
    }

    public final void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.owner.owner.activity);
        builder.setMessage(this.owner.owner.activity.getResources().getString(R.string.be_sure_to_read_out_this_record)).setPositiveButton(this.owner.owner.activity.getResources().getString(R.string.ok), new ReadOutConfirmListener(this, this.xdm, this.historyDialog)).setNegativeButton(this.owner.owner.activity.getResources().getString(R.string.cancel), new CancelDialogListener2(this));
        // The prompt has no title, only the message and its two buttons.
        builder.create().show();
    }
}
