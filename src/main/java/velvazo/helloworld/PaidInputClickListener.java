package velvazo.helloworld;

import android.app.AlertDialog;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import java.io.UnsupportedEncodingException;

final class PaidInputClickListener
  implements View.OnClickListener
{
  final HelloWorldActivity activity;

  PaidInputClickListener(HelloWorldActivity paramHelloWorldActivity)
  {
    this.activity = paramHelloWorldActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    if (!this.activity.wordsDialogShowing)
    {
      this.activity.wordsDialogShowing = true;
      String str1 = this.activity.paymentPrefs.getString("alipay_appid", "");
      String str2 = "";
      try
      {
        str2 = Base64Util.decodeThrice(this.activity.settingsPrefs.getString("WWxoT2JnPT0=", ""));
      }
      catch (UnsupportedEncodingException localUnsupportedEncodingException)
      {
        localUnsupportedEncodingException.printStackTrace();
      }
      String str3 = this.activity.settingsPrefs.getString("font_size", "28");
      boolean bool = this.activity.settingsPrefs.getBoolean("isDefaultTheme", false);
      Resources localResources = this.activity.getResources();
      View localView = ((LayoutInflater)this.activity.getSystemService("layout_inflater")).inflate(R.layout.words_input_dialog, null);
      localView.setMinimumWidth((int)(this.activity.getScreenWidth() * 0.95D));
      EditText localEditText = (EditText)localView.findViewById(R.id.words_input_dialog_edittext);
      Button localButton = (Button)localView.findViewById(R.id.words_input_dialog_button);
      if ((Calculator.sha1(str2).equals(str1)) && (str3.equals("24")) && (bool))
      {
        localEditText.setHint(localResources.getString(R.string.insert_text));
      }
      else
      {
        localEditText.setHint(localResources.getString(R.string.insert_text_is_paid_function));
        localButton.setEnabled(false);
      }
      AlertDialog.Builder localBuilder = new AlertDialog.Builder(this.activity);
      localBuilder.setView(localView);
      localBuilder.setOnCancelListener(new ResetPaidFlagOnCancelListener(this));
      AlertDialog localAlertDialog = localBuilder.create();
      localButton.setOnClickListener(new InputConfirmListener(this, str2, str1, str3, bool, localEditText, localAlertDialog));
      localAlertDialog.setInverseBackgroundForced(true);
      localAlertDialog.show();
      this.activity.playSound(this.activity.tapSoundId);
    }
  }
}
