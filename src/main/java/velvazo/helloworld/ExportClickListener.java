/*
 * Starts an export of the functions file to external storage. It first checks that external
 * storage is mounted and shows a short toast if it is not. Otherwise it shows a confirmation
 * dialog, where OK leads to ExportOkClickListener and Cancel leads to ExportCancelClickListener.
 */
package velvazo.helloworld;

import android.app.AlertDialog;
import android.content.res.Resources;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

final class ExportClickListener
  implements View.OnClickListener
{
  final UserDefineActivity activity;

  ExportClickListener(UserDefineActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    Resources resources = this.activity.getResources();
    // "mounted" is the state string Environment reports for ready external storage; any other
    // state, such as removed or read-only, stops here.
    if (!Environment.getExternalStorageState().equals("mounted"))
    {
      String noCardText = resources.getString(R.string.Please_put_sd_card_in);
      Toast.makeText(this.activity, noCardText, Toast.LENGTH_SHORT).show();
      return;
    }
    String title = resources.getString(R.string.hint);
    String message = resources.getString(R.string.functions_export_hint);
    String cancelText = resources.getString(R.string.cancel);
    ExportCancelClickListener exportCancelClickListener = new ExportCancelClickListener(this);
    String okText = resources.getString(R.string.ok);
    // The Resources object is handed to the OK listener so it can look up its success message
    // later.
    new AlertDialog.Builder(this.activity).setTitle(title).setMessage(message).setNegativeButton(cancelText, exportCancelClickListener).setPositiveButton(okText, new ExportOkClickListener(this, resources)).show();
  }
}
