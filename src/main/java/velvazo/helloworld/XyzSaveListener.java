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
    String str1 = this.xText.getText().toString();
    String str2 = this.yText.getText().toString();
    String str3 = this.zText.getText().toString();
    try
    {
      String str4 = "";
      int j = 0;
      if (!Calculator.isNumeric(str3))
      {
        str4 = "" + this.resources.getString(R.string.value_input_error);
        j = 1;
      }
      if (!Calculator.isNumeric(str2))
      {
        str4 = "" + this.resources.getString(R.string.value_input_error);
        j = 1;
      }
      if (!Calculator.isNumeric(str1))
      {
        str4 = "" + this.resources.getString(R.string.value_input_error);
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
      catch (Exception exception4)
      {
        exception4.printStackTrace();
      }
      if (j != 0)
      {
        try
        {
          field.set(dialog, Boolean.valueOf(false));
        }
        catch (Exception exception2)
        {
          exception2.printStackTrace();
        }
        Toast.makeText(this.outer.activity, str4, Toast.LENGTH_SHORT).show();
      }
      else
      {
        this.outer.activity.xyzEditor.putString("x_value", str1);
        this.outer.activity.xyzEditor.putString("y_value", str2);
        this.outer.activity.xyzEditor.putString("z_value", str3);
        this.outer.activity.xyzEditor.commit();
        try
        {
          field.set(dialog, Boolean.valueOf(true));
        }
        catch (Exception exception1)
        {
          exception1.printStackTrace();
        }
      }
    }
    catch (Exception exception3)
    {
      exception3.printStackTrace();
    }
    this.outer.activity.xyzDialogShowing = false;
  }
}
