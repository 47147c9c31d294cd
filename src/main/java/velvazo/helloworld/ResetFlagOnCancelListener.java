/*
 * Clears the activity's operateMenuShowing flag when the operate menu dialog is cancelled, so the
 * menu can be shown again.
 */
package velvazo.helloworld;

import android.content.DialogInterface;

final class ResetFlagOnCancelListener
  implements DialogInterface.OnCancelListener
{
  final OperateMenuListener outer;

  ResetFlagOnCancelListener(OperateMenuListener outer)
  {
    this.outer = outer;
  }

  @Override
  public final void onCancel(DialogInterface dialog)
  {
    this.outer.activity.operateMenuShowing = false;
  }
}
