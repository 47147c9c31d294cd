package velvazo.helloworld;

import android.content.DialogInterface;

final class AcknowledgeNoOpListener implements DialogInterface.OnClickListener {
    final InputOptionsListener owner;

    AcknowledgeNoOpListener(InputOptionsListener outer) {
        this.owner = outer;
    }

    public final void onClick(DialogInterface dialog, int whichButton) {
    }
}
