package velvazo.helloworld;

import android.app.AlertDialog;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

final class XyzDialogOpenListener
  implements View.OnClickListener
{
  final HelloWorldActivity activity;

  XyzDialogOpenListener(HelloWorldActivity paramHelloWorldActivity)
  {
    this.activity = paramHelloWorldActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    if (!this.activity.xyzDialogShowing)
    {
      this.activity.xyzDialogShowing = true;
      Resources localResources = this.activity.getResources();
      View localView = this.activity.getLayoutInflater().inflate(R.layout.xyz_dialog, (ViewGroup)this.activity.findViewById(R.id.xyz_dialog_linearLayout));
      EditText localEditText1 = (EditText)localView.findViewById(R.id.xyz_dialog_editText1);
      EditText localEditText2 = (EditText)localView.findViewById(R.id.xyz_dialog_editText2);
      EditText localEditText3 = (EditText)localView.findViewById(R.id.xyz_dialog_editText3);
      String str1 = this.activity.xyzPreferences.getString("x_value", "0");
      String str2 = this.activity.xyzPreferences.getString("y_value", "0");
      String str3 = this.activity.xyzPreferences.getString("z_value", "0");
      localEditText1.setText(str1);
      localEditText2.setText(str2);
      localEditText3.setText(str3);
      new AlertDialog.Builder(this.activity).setView(localView).setPositiveButton(localResources.getString(R.string.ok), new XyzSaveListener(this, localEditText1, localEditText2, localEditText3, localResources)).setNegativeButton(localResources.getString(R.string.cancel), new XyzNegativeListener(this)).setOnCancelListener(new XyzCancelListener(this)).setInverseBackgroundForced(true).show().getWindow().setGravity(17);
      this.activity.playSound(this.activity.tapSoundId);
    }
  }
}
