package velvazo.helloworld;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

final class InputConfirmListener
  implements View.OnClickListener
{
  final PaidInputClickListener outer;
  private final String decodedKey;
  private final String appId;
  private final String fontSize;
  private final boolean defaultTheme;
  private final EditText editText;
  private final AlertDialog dialog;

  InputConfirmListener(PaidInputClickListener paramPaidInputClickListener, String paramString1, String paramString2, String paramString3, boolean paramBoolean, EditText paramEditText, AlertDialog paramAlertDialog)
  {
    this.outer = paramPaidInputClickListener;
    this.decodedKey = paramString1;
    this.appId = paramString2;
    this.fontSize = paramString3;
    this.defaultTheme = paramBoolean;
    this.editText = paramEditText;
    this.dialog = paramAlertDialog;
  }

  @Override
  public final void onClick(View paramView)
  {
    if ((Calculator.sha1(this.decodedKey).equals(this.appId)) && (this.fontSize.equals("24")) && (this.defaultTheme))
      this.outer.activity.insertText(this.editText.getText().toString());
    this.outer.activity.wordsDialogShowing = false;
    this.dialog.dismiss();
  }
}
