package velvazo.helloworld;

import android.content.DialogInterface;

final class ResetPaidFlagOnCancelListener
  implements DialogInterface.OnCancelListener
{
  final PaidInputClickListener outer;

  ResetPaidFlagOnCancelListener(PaidInputClickListener paramPaidInputClickListener)
  {
    this.outer = paramPaidInputClickListener;
  }

  @Override
  public final void onCancel(DialogInterface paramDialogInterface)
  {
    try
    {
      this.outer.activity.wordsDialogShowing = false;
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }
}
