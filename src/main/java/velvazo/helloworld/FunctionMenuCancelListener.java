package velvazo.helloworld;

import android.content.DialogInterface;
import android.widget.ListView;

final class FunctionMenuCancelListener implements android.content.DialogInterface.OnCancelListener {
    final FunctionMenuListener owner;
    private final ListView list;

    FunctionMenuCancelListener(FunctionMenuListener functionmenulistener, ListView listview) {
        owner = functionmenulistener;
        list = listview;
    }

    @Override
    public final void onCancel(DialogInterface dialoginterface) {
        owner.saveListPosition(list);
        owner.activity.functionDialogShowing = false;
    }
}
