package velvazo.helloworld;

import android.content.DialogInterface;

import java.lang.reflect.Field;

final class XyzNegativeListener
  implements DialogInterface.OnClickListener
{
  final XyzDialogOpenListener outer;

  XyzNegativeListener(XyzDialogOpenListener paramXyzDialogOpenListener)
  {
    this.outer = paramXyzDialogOpenListener;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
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
