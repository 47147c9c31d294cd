package velvazo.helloworld;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

/**
 * Asks for confirmation before deleting the selected record; it passes the views along so they can
 * be refreshed after the delete.
 */
final class DeleteClickListener implements View.OnClickListener {
    final InputOptionsListener owner;
    private final boolean authorized;
    private final Button b1_button1;
    private final Button b1_button2;
    private final Button b1_button3;
    private final EditText b1_edittext1;
    private final ListView b1_listview;
    private final XmlDataManager xdm;

    /**
     * The constructor takes the buttons as read, paid flag, modify, delete; callers must keep this
     * order.
     */
    DeleteClickListener(InputOptionsListener outer, XmlDataManager xdm, ListView b1_listview, EditText b1_edittext1, Button b1_button1, boolean authorized, Button b1_button3, Button b1_button2) {
        this.owner = outer;
        this.xdm = xdm;
        this.b1_listview = b1_listview;
        this.b1_edittext1 = b1_edittext1;
        this.b1_button1 = b1_button1;
        this.authorized = authorized;
        this.b1_button3 = b1_button3;
        this.b1_button2 = b1_button2;
    }

    /**
     * Nothing is deleted until the confirm button is pressed.
     */
    public final void onClick(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.owner.owner.activity);
        builder.setMessage(this.owner.owner.activity.getResources().getString(R.string.be_sure_to_delete_this_record)).setPositiveButton(this.owner.owner.activity.getResources().getString(R.string.ok), new DeleteConfirmListener(this, this.xdm, this.b1_listview, this.b1_edittext1, this.b1_button1, this.authorized, this.b1_button3, this.b1_button2)).setNegativeButton(this.owner.owner.activity.getResources().getString(R.string.cancel), new DeleteCancelListener(this));
        builder.create().show();
    }
}
