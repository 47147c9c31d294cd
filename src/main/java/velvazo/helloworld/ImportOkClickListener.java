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

  ImportOkClickListener(ImportClickListener paramImportClickListener, Resources paramResources)
  {
    this.listener = paramImportClickListener;
    this.resources = paramResources;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    try
    {
      String localStoragePath = Environment.getExternalStorageDirectory().getPath();
      String localPackageName = this.listener.activity.getPackageName();
      String localBackupPath = localStoragePath + "/IdeaCalc-backup";
      String localDataPath = "/data/data/" + localPackageName + "/XmlFiles";
      XmlDataManager localXmlDataManager1 = new XmlDataManager(localBackupPath, "functions.xml");
      XmlDataManager localXmlDataManager2 = new XmlDataManager(localDataPath, "functions.xml");
      List localList = localXmlDataManager1.getFunctions();
      if (localList != null)
      {
        Iterator localIterator = localList.iterator();
        while (localIterator.hasNext())
        {
          FunctionItem localFunctionItem = (FunctionItem)localIterator.next();
          localXmlDataManager2.addFunction(localFunctionItem.getName(), localFunctionItem.getExpression(), localFunctionItem.getRemark());
        }
        this.listener.activity.loadFunctions();
        this.listener.activity.refreshButtons();
        Toast.makeText(this.listener.activity, this.resources.getString(R.string.functions_import_success), 0).show();
        return;
      }
      Toast.makeText(this.listener.activity, this.resources.getString(R.string.xml_empty), 0).show();
    }
    catch (Exception localException)
    {
      Toast.makeText(this.listener.activity, this.resources.getString(R.string.import_failed), 0).show();
      localException.printStackTrace();
    }
  }
}
