/*
 * When the x/y/z dialog is cancelled, uses reflection to set the mShowing field declared in the
 * dialog's superclass back to true, then clears xyzDialogShowing so the dialog can be opened
 * again.
 */
package velvazo.helloworld;

import android.content.DialogInterface;

import java.lang.reflect.Field;

final class XyzCancelListener
  implements DialogInterface.OnCancelListener
{
  final XyzDialogOpenListener outer;

  XyzCancelListener(XyzDialogOpenListener outer)
  {
    this.outer = outer;
  }

  @Override
  public final void onCancel(DialogInterface dialog)
  {
    try
    {
      // Restore the mShowing flag so the dialog can be dismissed.
      Field field = dialog.getClass().getSuperclass().getDeclaredField("mShowing");
      // getDeclaredField also finds non-public fields, and setAccessible lets set() write to them.
      field.setAccessible(true);
      field.set(dialog, Boolean.valueOf(true));
    }
    catch (Exception exception)
    {
      exception.printStackTrace();
    }
    // This runs even when the reflection fails, so the guard flag is always reset.
    this.outer.activity.xyzDialogShowing = false;
  }
}
