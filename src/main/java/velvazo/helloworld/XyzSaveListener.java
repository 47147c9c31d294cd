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

  XyzSaveListener(XyzDialogOpenListener paramXyzDialogOpenListener, EditText paramEditText1, EditText paramEditText2, EditText paramEditText3, Resources paramResources)
  {
    this.outer = paramXyzDialogOpenListener;
    this.xText = paramEditText1;
    this.yText = paramEditText2;
    this.zText = paramEditText3;
    this.resources = paramResources;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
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
      Field localField = null;
      try
      {
        localField = paramDialogInterface.getClass().getSuperclass().getDeclaredField("mShowing");
        localField.setAccessible(true);
      }
      catch (Exception localException4)
      {
        localException4.printStackTrace();
      }
      if (j != 0)
      {
        try
        {
          localField.set(paramDialogInterface, Boolean.valueOf(false));
        }
        catch (Exception localException2)
        {
          localException2.printStackTrace();
        }
        Toast.makeText(this.outer.activity, str4, 0).show();
      }
      else
      {
        this.outer.activity.xyzEditor.putString("x_value", str1);
        this.outer.activity.xyzEditor.putString("y_value", str2);
        this.outer.activity.xyzEditor.putString("z_value", str3);
        this.outer.activity.xyzEditor.commit();
        try
        {
          localField.set(paramDialogInterface, Boolean.valueOf(true));
        }
        catch (Exception localException1)
        {
          localException1.printStackTrace();
        }
      }
    }
    catch (Exception localException3)
    {
      localException3.printStackTrace();
    }
    this.outer.activity.xyzDialogShowing = false;
  }
}
