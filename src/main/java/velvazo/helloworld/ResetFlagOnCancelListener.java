package velvazo.helloworld;

import android.content.DialogInterface;

final class ResetFlagOnCancelListener
  implements DialogInterface.OnCancelListener
{
  final DialogOpenListener outer;

  ResetFlagOnCancelListener(DialogOpenListener paramDialogOpenListener)
  {
    this.outer = paramDialogOpenListener;
  }

  @Override
  public final void onCancel(DialogInterface paramDialogInterface)
  {
    this.outer.activity.dialogShowing = false;
  }
}
