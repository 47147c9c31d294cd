/*
 * Cancel handler that sets the activity's menuShowing flag back to false when its dialog is
 * cancelled, as by the back key.
 */
package velvazo.helloworld;

import android.content.DialogInterface;

final class HelpMenuCancelListener
        implements DialogInterface.OnCancelListener {
  final HelloWorldActivity activity;

  HelpMenuCancelListener(HelloWorldActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onCancel(DialogInterface dialog) {
    this.activity.menuShowing = false;
  }
}
