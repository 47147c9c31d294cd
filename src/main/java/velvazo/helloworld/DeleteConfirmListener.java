/*
 * Deletes the history record the user confirmed, then rebuilds the list and resets the editor and
 * buttons to match. The record is found by activity.selectedTextIndex in the data manager's list
 * and removed by its create time, after which activity.textRecords is replaced with the reloaded
 * list.
 */
package velvazo.helloworld;

import android.content.DialogInterface;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

final class DeleteConfirmListener implements DialogInterface.OnClickListener {
    final DeleteClickListener owner;
    private final boolean authorized;
    private final Button readButton;
    private final Button deleteButton;
    private final Button modifyButton;
    private final EditText editText;
    private final ListView listView;
    private final XmlDataManager xdm;

    /**
     * The argument order is read readButton, paid flag, modify readButton, delete readButton.
     */
    DeleteConfirmListener(DeleteClickListener owner, XmlDataManager xdm, ListView listView, EditText editText, Button readButton, boolean authorized, Button modifyButton, Button deleteButton) {
        this.owner = owner;
        this.xdm = xdm;
        this.listView = listView;
        this.editText = editText;
        this.readButton = readButton;
        this.authorized = authorized;
        this.modifyButton = modifyButton;
        this.deleteButton = deleteButton;
    }

    public final void onClick(DialogInterface dialogInterface, int which) {
        // selectedTextIndex must lie within getTextItems(); an index past its end throws before
        // anything is removed.
        this.xdm.removeText(this.xdm.getTextItems().get(this.owner.owner.owner.activity.selectedTextIndex).getCreateTime());
        // Reloads after the removal so the shared list no longer holds the deleted record.
        this.owner.owner.owner.activity.textRecords = this.xdm.getTextItems();
        // A new adapter replaces the old one because the list object itself has been swapped.
        HistoryListAdapter historyListAdapter = new HistoryListAdapter(this.owner.owner.owner.activity, this.owner.owner.owner.activity.textRecords);
        this.listView.setAdapter(historyListAdapter);
        if (this.owner.owner.owner.activity.textRecords == null || this.owner.owner.owner.activity.textRecords.size() <= 0) {
            this.editText.setText("");
            this.readButton.setEnabled(false);
            this.modifyButton.setEnabled(false);
            this.deleteButton.setEnabled(false);
        } else {
            // After a delete the editor shows the first record, not the neighbour of the removed
            // one.
            this.editText.setText(this.owner.owner.owner.activity.textRecords.get(0).getContent());
            this.readButton.setEnabled(true);
            // authorized is the paid result computed when the history dialog opened, so modify
            // stays off for unpaid users.
            if (this.authorized) {
                this.modifyButton.setEnabled(true);
            } else {
                this.modifyButton.setEnabled(false);
            }
            this.deleteButton.setEnabled(true);
        }
        Toast.makeText(this.owner.owner.owner.activity, this.owner.owner.owner.activity.getResources().getString(R.string.record_deleted), Toast.LENGTH_SHORT).show();
    }
}
