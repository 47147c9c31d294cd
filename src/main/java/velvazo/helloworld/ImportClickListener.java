/*
 * Prepares an import of functions from a backup folder on external storage. It needs mounted
 * storage, warns when the backup functions.xml is missing, and then asks for confirmation. OK
 * leads to ImportOkClickListener and Cancel leads to ImportCancelClickListener.
 */
package velvazo.helloworld;

import android.app.AlertDialog;
import android.content.res.Resources;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import java.io.File;

final class ImportClickListener
  implements View.OnClickListener
{
  final UserDefineActivity activity;

  ImportClickListener(UserDefineActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    Resources resources = this.activity.getResources();
    // Without mounted storage the method returns here, so no dialog appears.
    if (!Environment.getExternalStorageState().equals("mounted"))
    {
      String noCardText = resources.getString(R.string.Please_put_sd_card_in);
      Toast.makeText(this.activity, noCardText, Toast.LENGTH_SHORT).show();
      return;
    }
    String storagePath = Environment.getExternalStorageDirectory().getPath();
    // The backup folder sits at the root of external storage, and ImportOkClickListener reads from
    // the same path.
    String backupPath = storagePath + "/IdeaCalc-backup";
    // The missing-file toast does not return, so the confirmation dialog below is shown in both
    // cases.
    if (!new File(backupPath + "/" + "functions.xml").exists())
    {
      String missingText = resources.getString(R.string.function_xml_file_not_exist);
      Toast.makeText(this.activity, missingText, Toast.LENGTH_SHORT).show();
    }
    String title = resources.getString(R.string.hint);
    String message = resources.getString(R.string.functions_import_hint);
    String cancelText = resources.getString(R.string.cancel);
    ImportCancelClickListener importCancelClickListener = new ImportCancelClickListener(this);
    String okText = resources.getString(R.string.ok);
    // The import itself runs only if the user taps OK in this dialog.
    new AlertDialog.Builder(this.activity).setTitle(title).setMessage(message).setNegativeButton(cancelText, importCancelClickListener).setPositiveButton(okText, new ImportOkClickListener(this, resources)).show();
  }
}
