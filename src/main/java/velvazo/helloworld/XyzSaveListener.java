/*
 * Handles the OK button of the x/y/z dialog. Each value is checked with Calculator.isNumeric. If
 * any check fails, a value-error toast is shown and the dialog's mShowing field is set to false
 * through reflection. Otherwise all three strings are committed to xyzPreferences through
 * xyzEditor and mShowing is set back to true. xyzDialogShowing is cleared at the end either way.
 */
package velvazo.helloworld;

import android.content.DialogInterface;
import android.content.res.Resources;
import android.widget.EditText;
import android.widget.Toast;

import java.lang.reflect.Field;

final class XyzSaveListener
  implements DialogInterface.OnClickListener
{
  final XyzDialogOpenListener outer;
  private final EditText xText;
  private final EditText yText;
  private final EditText zText;
  private final Resources resources;

  XyzSaveListener(XyzDialogOpenListener outer, EditText xText, EditText yText, EditText zText, Resources resources)
  {
    this.outer = outer;
    this.xText = xText;
    this.yText = yText;
    this.zText = zText;
    this.resources = resources;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    String xValue = this.xText.getText().toString();
    String yValue = this.yText.getText().toString();
    String zValue = this.zText.getText().toString();
    try
    {
      String message = "";
      // j is 0 while all values pass and becomes 1 once any check fails. Every failure sets the
      // same message, so the order of the checks does not change the text.
      int j = 0;
      if (!Calculator.isNumeric(zValue))
      {
        message = "" + this.resources.getString(R.string.value_input_error);
        j = 1;
      }
      if (!Calculator.isNumeric(yValue))
      {
        message = "" + this.resources.getString(R.string.value_input_error);
        j = 1;
      }
      // Example: with x "1", y "abc" and z "2", only the y check fails, j becomes 1 and nothing is
      // saved.
      if (!Calculator.isNumeric(xValue))
      {
        message = "" + this.resources.getString(R.string.value_input_error);
        j = 1;
      }
      // Clearing the dialog's private mShowing flag keeps it open after the button click. Without
      // the flag the values are still checked and stored.
      Field field = null;
      try
      {
        field = dialog.getClass().getSuperclass().getDeclaredField("mShowing");
        field.setAccessible(true);
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
      if (j != 0)
      {
        try
        {
          field.set(dialog, Boolean.valueOf(false));
        }
        catch (Exception e)
        {
          e.printStackTrace();
        }
        Toast.makeText(this.outer.activity, message, Toast.LENGTH_SHORT).show();
      }
      else
      {
        this.outer.activity.xyzEditor.putString("x_value", xValue);
        this.outer.activity.xyzEditor.putString("y_value", yValue);
        this.outer.activity.xyzEditor.putString("z_value", zValue);
        // commit writes synchronously, so all three keys are stored together before the dialog
        // state changes.
        this.outer.activity.xyzEditor.commit();
        try
        {
          field.set(dialog, Boolean.valueOf(true));
        }
        catch (Exception e)
        {
          e.printStackTrace();
        }
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    // Cleared on every path, including after a failed check.
    this.outer.activity.xyzDialogShowing = false;
  }
}
