package velvazo.helloworld;

import android.text.ClipboardManager;
import android.view.View;
import android.widget.Toast;

import java.io.UnsupportedEncodingException;

final class PasteLongClickListener
  implements View.OnLongClickListener
{
  final HelloWorldActivity activity;

  PasteLongClickListener(HelloWorldActivity paramHelloWorldActivity)
  {
    this.activity = paramHelloWorldActivity;
  }

  @Override
  public final boolean onLongClick(View paramView)
  {
    try
    {
      String str1 = this.activity.paymentPrefs.getString("alipay_appid", "");
      String str2 = "";
      try
      {
        str2 = Base64Util.decodeThrice(this.activity.settingsPrefs.getString("WWxoT2JnPT0=", ""));
      }
      catch (UnsupportedEncodingException localUnsupportedEncodingException)
      {
        // an undecodable key is treated as empty
      }
      String str3 = this.activity.settingsPrefs.getString("font_size", "28");
      boolean bool = this.activity.settingsPrefs.getBoolean("isDefaultTheme", false);
      if ((Calculator.sha1(str2).equals(str1)) && (str3.equals("24")) && (bool))
      {
        ClipboardManager localClipboardManager = (ClipboardManager)this.activity.getSystemService("clipboard");
        if (localClipboardManager.hasText())
        {
          String str4 = localClipboardManager.getText().toString();
          this.activity.insertText(str4);
        }
        else
        {
          Toast.makeText(this.activity, this.activity.getResources().getString(R.string.clipboard_empty), 0).show();
        }
        this.activity.playSound(this.activity.tapSoundId);
        return true;
      }
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
    return false;
  }
}
