/*
 * Stores a new text record when the save button of the input dialog is pressed.
 */
package velvazo.helloworld;

import android.content.DialogInterface;
import android.widget.EditText;

import java.util.Date;

final class SaveTextListener implements DialogInterface.OnClickListener {
    final InputOptionsListener owner;
    private final EditText input_edittext;
    private final XmlDataManager xdm;

    SaveTextListener(InputOptionsListener owner, XmlDataManager xdm, EditText input_edittext) {
        this.owner = owner;
        this.xdm = xdm;
        this.input_edittext = input_edittext;
    }

    public final void onClick(DialogInterface dialog, int which) {
        // Arguments are the current time formatted by ConstantTables.dateFormat, the label typed
        // in the dialog, the calculator's input field as content and an empty string last.
        this.xdm.addText(ConstantTables.dateFormat.format(new Date()), this.input_edittext.getText().toString(), this.owner.owner.activity.inputField.getText().toString(), "");
    }
}
