package velvazo.helloworld;

import android.app.AlertDialog;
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

  AddFunctionClickListener2(UserDefineActivity paramUserDefineActivity)
  {
    this.activity = paramUserDefineActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    int i = this.activity.functionStore.getFunctions().size();
    SharedPreferences localSharedPreferences = this.activity.getSharedPreferences("mySharedPreferences", 0);
    String localExpectedHash = localSharedPreferences.getString("alipay_appid", "89d43e35dd25de5d2ce9334f2624d6a61345893a");
    SharedPreferences localSharedPreferences2 = PreferenceManager.getDefaultSharedPreferences(this.activity);
    String localDecoded = "";
    try
    {
      String localStored = localSharedPreferences2.getString("WWxoT2JnPT0=", "");
      localDecoded = Base64Util.decodeThrice(localStored);
    }
    catch (UnsupportedEncodingException localUnsupportedEncodingException)
    {
      localUnsupportedEncodingException.printStackTrace();
    }
    String localFontSize = localSharedPreferences2.getString("font_size", "28");
    boolean bool = localSharedPreferences2.getBoolean("isDefaultTheme", false);
    // Without authorization only the first two functions may be added
    if ((i < 2) || ((Calculator.sha1(localDecoded).equals(localExpectedHash)) && (localFontSize.equals("24")) && (bool)))
    {
      Intent localIntent = new Intent();
      localIntent.putExtra("isAddOrModify", true);
      localIntent.putExtra("functionName", "");
      localIntent.putExtra("functionExpression", "");
      localIntent.putExtra("functionRemark", "");
      localIntent.setClass(this.activity, AddFunctionActivity.class);
      this.activity.startActivityForResult(localIntent, 51);
      return;
    }
    Resources localResources = this.activity.getResources();
    new AlertDialog.Builder(this.activity).setTitle(localResources.getString(R.string.hint)).setMessage(localResources.getString(R.string.function_need_to_be_authorized)).setPositiveButton(localResources.getString(R.string.yes_i_know), new HintOkClickListener(this)).show();
  }
}
