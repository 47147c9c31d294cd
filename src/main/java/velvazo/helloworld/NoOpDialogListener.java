/*
 * Dialog click handler with an empty onClick, for clicks that need no action beyond the dialog's
 * own behaviour.
 */
package velvazo.helloworld;

import android.content.DialogInterface;

final class NoOpDialogListener implements DialogInterface.OnClickListener {
    final SaveConstantClickListener config;

    NoOpDialogListener(SaveConstantClickListener config) {
        this.config = config;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    	
    }
}
