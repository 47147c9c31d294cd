/*
 * Merges the functions from the backup folder's functions.xml into the app's private
 * functions.xml. It opens one XmlDataManager on each path. Every backup function is added through
 * addFunction, which skips names that already exist. After the merge it reloads the activity's
 * list and shows one of three toasts: success, empty or failed.
 */
package velvazo.helloworld;

import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Environment;
import android.widget.Toast;

import java.util.Iterator;
import java.util.List;

final class ImportOkClickListener
  implements DialogInterface.OnClickListener
{
  final ImportClickListener listener;
  private final Resources resources;

  ImportOkClickListener(ImportClickListener listener, Resources resources)
  {
    this.listener = listener;
    this.resources = resources;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    try
    {
      String storagePath = Environment.getExternalStorageDirectory().getPath();
      String packageName = this.listener.activity.getPackageName();
      String backupPath = storagePath + "/IdeaCalc-backup";
      // The private XmlFiles folder sits under the package's data directory, built here from the
      // package name.
      String dataPath = "/data/data/" + packageName + "/XmlFiles";
      // getFunctions on this store creates the backup file with an empty functions root if it does
      // not exist, so a missing backup yields an empty list rather than null.
      XmlDataManager backupStore = new XmlDataManager(backupPath, "functions.xml");
      XmlDataManager functionStore = new XmlDataManager(dataPath, "functions.xml");
      List<FunctionItem> list = backupStore.getFunctions();
      // getFunctions returns null only when reading or parsing failed, and that case leads to the
      // empty-XML toast.
      if (list != null)
      {
        Iterator<FunctionItem> iterator = list.iterator();
        while (iterator.hasNext())
        {
          FunctionItem functionItem = iterator.next();
          // The list comes back reversed, and each add appends at the end. So backup order A, B, C
          // becomes C, B, A in the private file, and names already present are left as they are.
          functionStore.addFunction(functionItem.getName(), functionItem.getExpression(), functionItem.getRemark());
        }
        this.listener.activity.loadFunctions();
        this.listener.activity.refreshButtons();
        Toast.makeText(this.listener.activity, this.resources.getString(R.string.functions_import_success), Toast.LENGTH_SHORT).show();
        return;
      }
      Toast.makeText(this.listener.activity, this.resources.getString(R.string.xml_empty), Toast.LENGTH_SHORT).show();
    }
    catch (Exception exception)
    {
      // Any exception while building the stores or merging lands here. Functions added before the
      // failure stay saved, because each addFunction writes the file itself.
      Toast.makeText(this.listener.activity, this.resources.getString(R.string.import_failed), Toast.LENGTH_SHORT).show();
      exception.printStackTrace();
    }
  }
}
