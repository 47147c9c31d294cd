package velvazo.helloworld;

import android.content.DialogInterface;

final class ResetFlagOnCancelListener
  implements DialogInterface.OnCancelListener
{
  final OperateMenuListener outer;

  ResetFlagOnCancelListener(OperateMenuListener paramDialogOpenListener)
  {
    this.outer = paramDialogOpenListener;
  }

  @Override
  public final void onCancel(DialogInterface paramDialogInterface)
  {
    this.outer.activity.operateMenuShowing = false;
  }
}
