package velvazo.helloworld;

import android.content.DialogInterface;

import java.lang.reflect.Field;

final class XyzCancelListener
  implements DialogInterface.OnCancelListener
{
  final XyzDialogOpenListener outer;

  XyzCancelListener(XyzDialogOpenListener paramXyzDialogOpenListener)
  {
    this.outer = paramXyzDialogOpenListener;
  }

  @Override
  public final void onCancel(DialogInterface paramDialogInterface)
  {
    try
    {
      // Restore the mShowing flag so the dialog can be dismissed.
      Field localField = paramDialogInterface.getClass().getSuperclass().getDeclaredField("mShowing");
      localField.setAccessible(true);
      localField.set(paramDialogInterface, Boolean.valueOf(true));
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
    this.outer.activity.xyzDialogShowing = false;
  }
}
