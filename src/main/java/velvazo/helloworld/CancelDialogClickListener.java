/*
 * Dialog button handler that cancels the dialog it belongs to, so any cancel listener set on that
 * dialog runs as well.
 */
package velvazo.helloworld;

import android.content.DialogInterface;

final class CancelDialogClickListener
        implements DialogInterface.OnClickListener {
  final HelloWorldActivity activity;

  CancelDialogClickListener(HelloWorldActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    dialog.cancel();
  }
}
