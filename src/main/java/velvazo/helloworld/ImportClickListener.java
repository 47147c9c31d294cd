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

  ImportClickListener(UserDefineActivity paramUserDefineActivity)
  {
    this.activity = paramUserDefineActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    Resources localResources = this.activity.getResources();
    if (!Environment.getExternalStorageState().equals("mounted"))
    {
      String localNoCardText = localResources.getString(R.string.Please_put_sd_card_in);
      Toast.makeText(this.activity, localNoCardText, 0).show();
      return;
    }
    String localStoragePath = Environment.getExternalStorageDirectory().getPath();
    String localBackupPath = localStoragePath + "/IdeaCalc-backup";
    if (!new File(localBackupPath + "/" + "functions.xml").exists())
    {
      String localMissingText = localResources.getString(R.string.function_xml_file_not_exist);
      Toast.makeText(this.activity, localMissingText, 0).show();
    }
    String localTitle = localResources.getString(R.string.hint);
    String localMessage = localResources.getString(R.string.functions_import_hint);
    String localCancelText = localResources.getString(R.string.cancel);
    ImportCancelClickListener localImportCancelClickListener = new ImportCancelClickListener(this);
    String localOkText = localResources.getString(R.string.ok);
    new AlertDialog.Builder(this.activity).setTitle(localTitle).setMessage(localMessage).setNegativeButton(localCancelText, localImportCancelClickListener).setPositiveButton(localOkText, new ImportOkClickListener(this, localResources)).show();
  }
}
