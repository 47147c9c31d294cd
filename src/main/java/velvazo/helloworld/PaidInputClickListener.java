/*
 * Opens the words input dialog, guarded by wordsDialogShowing so that only one copy is open at a
 * time. It reads an app id from paymentPrefs, a key from settingsPrefs passed through
 * Base64Util.decodeThrice, the font size and the theme flag. Text entry is enabled only when all
 * three checks pass. The confirm button gets an InputConfirmListener holding the same values. Both
 * that listener and the cancel listener clear the flag again.
 */
package velvazo.helloworld;

import android.app.AlertDialog;
import android.content.Context;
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

  PaidInputClickListener(HelloWorldActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    if (!this.activity.wordsDialogShowing)
    {
      this.activity.wordsDialogShowing = true;
      String str1 = this.activity.paymentPrefs.getString("alipay_appid", "");
      String str2 = "";
      try
      {
        // If decoding throws, str2 keeps its initial empty value and the hash check still runs.
        str2 = Base64Util.decodeThrice(this.activity.settingsPrefs.getString("WWxoT2JnPT0=", ""));
      }
      catch (UnsupportedEncodingException unsupportedEncodingException)
      {
        unsupportedEncodingException.printStackTrace();
      }
      String str3 = this.activity.settingsPrefs.getString("font_size", "28");
      boolean bool = this.activity.settingsPrefs.getBoolean("isDefaultTheme", false);
      Resources resources = this.activity.getResources();
      View inputView = ((LayoutInflater)this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.words_input_dialog, null);
      // The view is widened to 95% of the screen width; on a 1080-pixel screen that is 1026
      // pixels.
      inputView.setMinimumWidth((int)(this.activity.getScreenWidth() * 0.95D));
      EditText editText = (EditText)inputView.findViewById(R.id.words_input_dialog_edittext);
      Button button = (Button)inputView.findViewById(R.id.words_input_dialog_button);
      // The font size must be the string "24" exactly. The default is "28" and the theme flag
      // defaults to false, so unset preferences fail the check.
      if ((Calculator.sha1(str2).equals(str1)) && (str3.equals("24")) && (bool))
      {
        editText.setHint(resources.getString(R.string.insert_text));
      }
      else
      {
        editText.setHint(resources.getString(R.string.insert_text_is_paid_function));
        // A disabled button keeps InputConfirmListener from firing, so a locked dialog can only be
        // cancelled.
        button.setEnabled(false);
      }
      AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
      builder.setView(inputView);
      // Cancelling through the back key or an outside tap resets the flag; without this, the
      // dialog could not be opened again.
      builder.setOnCancelListener(new ResetPaidFlagOnCancelListener(this));
      AlertDialog alertDialog = builder.create();
      // The listener is attached after create() because it needs the built AlertDialog in order to
      // dismiss it.
      button.setOnClickListener(new InputConfirmListener(this, str2, str1, str3, bool, editText, alertDialog));
      alertDialog.setInverseBackgroundForced(true);
      alertDialog.show();
      this.activity.playSound(this.activity.tapSoundId);
    }
  }
}
