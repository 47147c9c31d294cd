/*
 * Cancel handler that does nothing, for a dialog whose cancelling needs no follow-up.
 */
package velvazo.helloworld;

import android.content.DialogInterface;

final class NoActionCancelListener
        implements DialogInterface.OnCancelListener {
  final HelloWorldActivity activity;

  NoActionCancelListener(HelloWorldActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onCancel(DialogInterface dialog) {
  }
}
