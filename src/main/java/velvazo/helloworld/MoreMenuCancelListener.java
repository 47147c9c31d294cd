/*
 * Cancel handler that sets the activity's menuShowing flag back to false when its dialog is
 * cancelled, with no other action.
 */
package velvazo.helloworld;

import android.content.DialogInterface;

final class MoreMenuCancelListener
        implements DialogInterface.OnCancelListener {
  final HelloWorldActivity activity;

  MoreMenuCancelListener(HelloWorldActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onCancel(DialogInterface dialog) {
    this.activity.menuShowing = false;
  }
}
