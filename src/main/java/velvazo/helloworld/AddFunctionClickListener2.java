/*
 * Opens the add-function screen, but only while fewer than two functions exist or while three
 * stored settings all match. It counts the functions in the activity's functionStore. It reads a
 * value from the default preferences, passes it through Base64Util.decodeThrice, and compares
 * Calculator.sha1 of the result with a hash kept in a private preference file. If the click is
 * allowed, AddFunctionActivity starts blank with request code 51; otherwise a hint dialog appears.
 */
package velvazo.helloworld;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.preference.PreferenceManager;
import android.view.View;

import java.io.UnsupportedEncodingException;

final class AddFunctionClickListener2
  implements View.OnClickListener
{
  final UserDefineActivity activity;

  AddFunctionClickListener2(UserDefineActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    // getFunctions re-reads the functions file on every call, so this count reflects what is on
    // disk now.
    int i = this.activity.functionStore.getFunctions().size();
    SharedPreferences sharedPreferences = this.activity.getSharedPreferences("mySharedPreferences", Context.MODE_PRIVATE);
    String expectedHash = sharedPreferences.getString("alipay_appid", "89d43e35dd25de5d2ce9334f2624d6a61345893a");
    SharedPreferences sharedPreferences2 = PreferenceManager.getDefaultSharedPreferences(this.activity);
    String decoded = "";
    try
    {
      String stored = sharedPreferences2.getString("WWxoT2JnPT0=", "");
      // If decoding throws, decoded keeps its initial value and the check below still runs on it.
      decoded = Base64Util.decodeThrice(stored);
    }
    catch (UnsupportedEncodingException unsupportedEncodingException)
    {
      unsupportedEncodingException.printStackTrace();
    }
    String fontSize = sharedPreferences2.getString("font_size", "28");
    boolean bool = sharedPreferences2.getBoolean("isDefaultTheme", false);
    // Without authorization only the first two functions may be added
    if ((i < 2) || ((Calculator.sha1(decoded).equals(expectedHash)) && (fontSize.equals("24")) && (bool)))
    {
      Intent intent = new Intent();
      // isAddOrModify true with three empty extras starts AddFunctionActivity blank in add mode.
      intent.putExtra("isAddOrModify", true);
      intent.putExtra("functionName", "");
      intent.putExtra("functionExpression", "");
      intent.putExtra("functionRemark", "");
      intent.setClass(this.activity, AddFunctionActivity.class);
      this.activity.startActivityForResult(intent, 51);
      return;
    }
    Resources resources = this.activity.getResources();
    // Tapping the only button just dismisses the dialog, because HintOkClickListener does nothing.
    new AlertDialog.Builder(this.activity).setTitle(resources.getString(R.string.hint)).setMessage(resources.getString(R.string.function_need_to_be_authorized)).setPositiveButton(resources.getString(R.string.yes_i_know), new HintOkClickListener(this)).show();
  }
}
