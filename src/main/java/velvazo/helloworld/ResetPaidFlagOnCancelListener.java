/*
 * Clears wordsDialogShowing when the words input dialog is cancelled, so PaidInputClickListener
 * opens it again on the next click. Any exception is only logged.
 */
package velvazo.helloworld;

import android.content.DialogInterface;

final class ResetPaidFlagOnCancelListener
  implements DialogInterface.OnCancelListener
{
  final PaidInputClickListener outer;

  ResetPaidFlagOnCancelListener(PaidInputClickListener outer)
  {
    this.outer = outer;
  }

  @Override
  public final void onCancel(DialogInterface dialog)
  {
    try
    {
      this.outer.activity.wordsDialogShowing = false;
    }
    catch (Exception exception)
    {
      exception.printStackTrace();
    }
  }
}
