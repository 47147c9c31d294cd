/*
 * Opens a dialog for editing three stored values, x, y and z, guarded by xyzDialogShowing so that
 * only one copy is open at a time. The three fields are filled from xyzPreferences, with "0" for
 * any missing key. OK goes to XyzSaveListener; the negative button and cancel go to
 * XyzNegativeListener and XyzCancelListener. Each of the three listeners clears the guard flag.
 */
package velvazo.helloworld;

import android.app.AlertDialog;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

final class XyzDialogOpenListener
  implements View.OnClickListener
{
  final HelloWorldActivity activity;

  XyzDialogOpenListener(HelloWorldActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    if (!this.activity.xyzDialogShowing)
    {
      this.activity.xyzDialogShowing = true;
      Resources resources = this.activity.getResources();
      View xyzView = this.activity.getLayoutInflater().inflate(R.layout.xyz_dialog, (ViewGroup)this.activity.findViewById(R.id.xyz_dialog_linearLayout));
      EditText xText = (EditText)xyzView.findViewById(R.id.xyz_dialog_editText1);
      EditText yText = (EditText)xyzView.findViewById(R.id.xyz_dialog_editText2);
      EditText zText = (EditText)xyzView.findViewById(R.id.xyz_dialog_editText3);
      // The values are stored as strings, so the fields show exactly what was last saved.
      String xValue = this.activity.xyzPreferences.getString("x_value", "0");
      String yValue = this.activity.xyzPreferences.getString("y_value", "0");
      String zValue = this.activity.xyzPreferences.getString("z_value", "0");
      xText.setText(xValue);
      yText.setText(yValue);
      zText.setText(zValue);
      // getWindow is called after show(), so the centre gravity applies to the window that show()
      // created.
      new AlertDialog.Builder(this.activity).setView(xyzView).setPositiveButton(resources.getString(R.string.ok), new XyzSaveListener(this, xText, yText, zText, resources)).setNegativeButton(resources.getString(R.string.cancel), new XyzNegativeListener(this)).setOnCancelListener(new XyzCancelListener(this)).setInverseBackgroundForced(true).show().getWindow().setGravity(Gravity.CENTER);
      this.activity.playSound(this.activity.tapSoundId);
    }
  }
}
