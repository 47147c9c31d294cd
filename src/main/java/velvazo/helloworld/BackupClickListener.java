/*
 * Opens the backup menu of the text history dialog as a list dialog whose entries come from
 * R.array.backup_text_selection. The widgets and paid flag passed in go unchanged to
 * BackupOptionsListener, which handles the chosen entry and passes them on to the import step.
 */
package velvazo.helloworld;

import android.app.AlertDialog;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

final class BackupClickListener implements View.OnClickListener {
    final InputOptionsListener owner;
    private final boolean authorized;
    private final Button readButton;
    private final Button modifyButton;
    private final Button deleteButton;
    private final EditText editText;
    private final ListView listView;
    private final XmlDataManager xdm;

    BackupClickListener(InputOptionsListener owner, boolean authorized, XmlDataManager xdm, ListView listView, EditText editText, Button readButton, Button modifyButton, Button deleteButton) {
        this.owner = owner;
        this.authorized = authorized;
        this.xdm = xdm;
        this.listView = listView;
        this.editText = editText;
        this.readButton = readButton;
        this.modifyButton = modifyButton;
        this.deleteButton = deleteButton;
    }

    public final void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.owner.owner.activity);
        Resources resources = this.owner.owner.activity.getResources();
        // The order of entries in the string array fixes the index BackupOptionsListener.onClick
        // receives as which, so reordering the array changes which action each entry runs.
        builder.setItems(resources.getStringArray(R.array.backup_text_selection), new BackupOptionsListener(this, this.authorized, resources, this.xdm, this.listView, this.editText, this.readButton, this.modifyButton, this.deleteButton));
        builder.show();
    }
}
