/*
 * Button handler that does nothing on click; the AlertDialog it belongs to closes itself after the
 * press.
 */
package velvazo.helloworld;

import android.content.DialogInterface;

final class DismissNoOpListener implements DialogInterface.OnClickListener {
    final SaveConstantClickListener host;

    DismissNoOpListener(SaveConstantClickListener host) {
        this.host = host;
    }

    public final void onClick(DialogInterface dialog, int which) {
    }
}
