/*
 * Runs when the function menu dialog is cancelled, for example with the back key. It saves the
 * category and list position and clears functionDialogShowing, so the menu button can open a new
 * dialog.
 */
package velvazo.helloworld;

import android.content.DialogInterface;
import android.widget.ListView;

final class FunctionMenuCancelListener implements android.content.DialogInterface.OnCancelListener {
    final FunctionMenuListener owner;
    private final ListView list;

    FunctionMenuCancelListener(FunctionMenuListener owner, ListView list) {
        this.owner = owner;
        this.list = list;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        owner.saveListPosition(list);
        owner.activity.functionDialogShowing = false;
    }
}
