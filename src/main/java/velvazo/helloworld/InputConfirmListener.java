/*
 * Confirm button of the text-input dialog. It re-checks the conditions the dialog was built with:
 * the SHA-1 of decodedKey must equal appId, the font size must be exactly "24", and the default
 * theme flag must be set. The typed text is inserted only when all three hold. In every case it
 * clears wordsDialogShowing and then dismisses the dialog.
 */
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

  InputConfirmListener(PaidInputClickListener outer, String decodedKey, String appId, String fontSize, boolean defaultTheme, EditText editText, AlertDialog dialog)
  {
    this.outer = outer;
    this.decodedKey = decodedKey;
    this.appId = appId;
    this.fontSize = fontSize;
    this.defaultTheme = defaultTheme;
    this.editText = editText;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view)
  {
    if ((Calculator.sha1(this.decodedKey).equals(this.appId)) && (this.fontSize.equals("24")) && (this.defaultTheme))
      this.outer.activity.insertText(this.editText.getText().toString());
    // Clearing this lets the next click on the input button open a new dialog.
    this.outer.activity.wordsDialogShowing = false;
    this.dialog.dismiss();
  }
}
