/*
 * Long-press handler that pastes clipboard text into the input, but only when the same three
 * checks used by the input dialog pass. On success it inserts the clipboard text, or shows a toast
 * when the clipboard is empty, then plays the tap sound and returns true. When the checks fail, or
 * when anything throws, it returns false and leaves the long press unhandled.
 */
package velvazo.helloworld;

import android.content.Context;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.Toast;

import java.io.UnsupportedEncodingException;

final class PasteLongClickListener
  implements View.OnLongClickListener
{
  final HelloWorldActivity activity;

  PasteLongClickListener(HelloWorldActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final boolean onLongClick(View view)
  {
    try
    {
      String str1 = this.activity.paymentPrefs.getString("alipay_appid", "");
      String str2 = "";
      try
      {
        str2 = Base64Util.decodeThrice(this.activity.settingsPrefs.getString("WWxoT2JnPT0=", ""));
      }
      catch (UnsupportedEncodingException unsupportedEncodingException)
      {
        // an undecodable key is treated as empty
      }
      String str3 = this.activity.settingsPrefs.getString("font_size", "28");
      boolean bool = this.activity.settingsPrefs.getBoolean("isDefaultTheme", false);
      // All three conditions must hold: a hash match, a font size of exactly "24", and the default
      // theme flag set.
      if ((Calculator.sha1(str2).equals(str1)) && (str3.equals("24")) && (bool))
      {
        ClipboardManager clipboardManager = (ClipboardManager)this.activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // This is the older android.text.ClipboardManager, whose hasText and getText deal only
        // with text.
        if (clipboardManager.hasText())
        {
          String clipText = clipboardManager.getText().toString();
          this.activity.insertText(clipText);
        }
        else
        {
          Toast.makeText(this.activity, this.activity.getResources().getString(R.string.clipboard_empty), Toast.LENGTH_SHORT).show();
        }
        this.activity.playSound(this.activity.tapSoundId);
        // Returning true consumes the press only on this path; every other path falls through to
        // false.
        return true;
      }
    }
    catch (Exception exception)
    {
      exception.printStackTrace();
    }
    return false;
  }
}
