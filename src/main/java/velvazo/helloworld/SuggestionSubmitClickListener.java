/*
 * Submit handler for a suggestion form: with a network available it gathers the contact text,
 * device model, Android release, app version code and suggestion, hands them to a new
 * SuggestionSubmitThread and closes the dialog. A blank suggestion sends nothing and swaps the
 * field's hint for a blank-suggestion notice while the dialog stays open; with no network a short
 * toast asks the user to submit after connecting.
 */
package velvazo.helloworld;

import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

final class SuggestionSubmitClickListener
        implements View.OnClickListener {
  final HelloWorldActivity activity;
  private final EditText contactEditText;
  private final EditText suggestionEditText;
  private final AlertDialog dialog;
  private final Resources resources;

  SuggestionSubmitClickListener(HelloWorldActivity activity, EditText contactEditText, EditText suggestionEditText, AlertDialog dialog, Resources resources) {
    this.activity = activity;
    this.contactEditText = contactEditText;
    this.suggestionEditText = suggestionEditText;
    this.dialog = dialog;
    this.resources = resources;
  }

  @Override
  public final void onClick(View view) {
    if (this.activity.isNetworkAvailable()) {
      String contact = this.contactEditText.getText().toString();
      String model = Build.MODEL;
      String release = Build.VERSION.RELEASE;
      String versionCode = "";
      try {
        // If the package lookup fails, the version code is sent as an empty string.
        versionCode = String.valueOf(this.activity.getVersionCode());
      } catch (PackageManager.NameNotFoundException nameNotFoundException) {
      }
      String suggestion = this.suggestionEditText.getText().toString();
      // trim makes input of only spaces count as blank, so "   " is refused just like "".
      if ((suggestion == null) || (suggestion.trim().equals(""))) {
        this.suggestionEditText.setHint(this.resources.getString(R.string.suggestion_is_blank));
      } else {
        new SuggestionSubmitThread(this.activity, contact, model, release, versionCode, suggestion).start();
        this.dialog.dismiss();
      }
    } else {
      Toast.makeText(this.activity, this.activity.getResources().getString(R.string.submit_after_connect), Toast.LENGTH_SHORT).show();
    }
  }
}
