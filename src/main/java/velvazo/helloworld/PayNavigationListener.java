/*
 * Opens PayActivity with an explicit intent when the pay hint's positive button is pressed.
 */
package velvazo.helloworld;

import android.content.DialogInterface;
import android.content.Intent;

final class PayNavigationListener implements DialogInterface.OnClickListener {
    final InputOptionsListener owner;

    PayNavigationListener(InputOptionsListener owner) {
        this.owner = owner;
    }

    public final void onClick(DialogInterface dialog, int which) {
        // A failed start, such as an activity missing from the manifest, is printed and ignored,
        // leaving the user on the current screen.
        try {
            Intent intent = new Intent();
            intent.setClass(this.owner.owner.activity, PayActivity.class);
            this.owner.owner.activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
