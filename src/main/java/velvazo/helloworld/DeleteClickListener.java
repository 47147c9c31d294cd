/*
 * Click handler that asks the user to confirm deleting a record before anything changes. The click
 * only builds and shows a confirmation dialog; the deletion itself is left to
 * DeleteConfirmListener, which receives every widget and the XmlDataManager this listener was
 * given, while DeleteCancelListener takes the negative button.
 */
package velvazo.helloworld;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

final class DeleteClickListener implements View.OnClickListener {
    final InputOptionsListener owner;
    private final boolean authorized;
    private final Button readButton;
    private final Button deleteButton;
    private final Button modifyButton;
    private final EditText contentText;
    private final ListView historyList;
    private final XmlDataManager xdm;

    /**
     * The widgets and flag are held only to hand them on to the confirm listener; none of them is
     * touched here.
     */
    DeleteClickListener(InputOptionsListener owner, XmlDataManager xdm, ListView historyList, EditText contentText, Button readButton, boolean authorized, Button modifyButton, Button deleteButton) {
        this.owner = owner;
        this.xdm = xdm;
        this.historyList = historyList;
        this.contentText = contentText;
        this.readButton = readButton;
        this.authorized = authorized;
        this.modifyButton = modifyButton;
        this.deleteButton = deleteButton;
    }

    public final void onClick(View view) {
        // The dialog's context is the activity reached through owner.owner.activity, and the
        // message and both button labels come from that activity's resources.
        AlertDialog.Builder builder = new AlertDialog.Builder(this.owner.owner.activity);
        builder.setMessage(this.owner.owner.activity.getResources().getString(R.string.be_sure_to_delete_this_record)).setPositiveButton(this.owner.owner.activity.getResources().getString(R.string.ok), new DeleteConfirmListener(this, this.xdm, this.historyList, this.contentText, this.readButton, this.authorized, this.modifyButton, this.deleteButton)).setNegativeButton(this.owner.owner.activity.getResources().getString(R.string.cancel), new DeleteCancelListener(this));
        builder.create().show();
    }
}
