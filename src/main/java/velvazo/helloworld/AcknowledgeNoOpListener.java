/*
 * Used as the pay hint's negative button in InputOptionsListener; onClick does nothing because the
 * AlertDialog closes itself after the press.
 */
package velvazo.helloworld;

import android.content.DialogInterface;

final class AcknowledgeNoOpListener implements DialogInterface.OnClickListener {
    final InputOptionsListener owner;

    AcknowledgeNoOpListener(InputOptionsListener owner) {
        this.owner = owner;
    }

    public final void onClick(DialogInterface dialog, int which) {
    }
}
