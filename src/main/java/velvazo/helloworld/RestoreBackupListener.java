package velvazo.helloworld;

import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Environment;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

final class RestoreBackupListener
  implements DialogInterface.OnClickListener
{
  final BackupOptionsListener outer;
  private final XmlDataManager dataManager;
  private final ListView listView;
  private final EditText editText;
  private final Button actionButton;
  private final boolean optionalEnabled;
  private final Button optionalButton;
  private final Button extraButton;
  private final Resources resources;

  RestoreBackupListener(BackupOptionsListener paramBackupOptionsListener, XmlDataManager paramXmlDataManager, ListView paramListView, EditText paramEditText, Button paramButton1, boolean paramBoolean, Button paramButton2, Button paramButton3, Resources paramResources)
  {
    this.outer = paramBackupOptionsListener;
    this.dataManager = paramXmlDataManager;
    this.listView = paramListView;
    this.editText = paramEditText;
    this.actionButton = paramButton1;
    this.optionalEnabled = paramBoolean;
    this.optionalButton = paramButton2;
    this.extraButton = paramButton3;
    this.resources = paramResources;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    try
    {
      String str1 = Environment.getExternalStorageDirectory().getPath();
      String str2 = this.outer.owner.owner.owner.activity.getPackageName();
      String str3 = str1 + "/IdeaCalc-backup";
      String str4 = "/data/data/" + str2 + "/XmlFiles";
      XmlDataManager localXmlDataManager1 = new XmlDataManager(str3, "texts.xml");
      XmlDataManager localXmlDataManager2 = new XmlDataManager(str4, "texts.xml");
      List localList = localXmlDataManager1.getTexts();
      if (localList != null)
      {
        Collections.reverse(localList);
        Iterator localIterator = localList.iterator();
        while (localIterator.hasNext())
        {
          HistoryItem localHistoryItem = (HistoryItem)localIterator.next();
          localXmlDataManager2.addText(localHistoryItem.getCreateTime(), localHistoryItem.getLabel(), localHistoryItem.getContent(), localHistoryItem.getRemark());
        }
        this.outer.owner.owner.owner.activity.textRecords = this.dataManager.getTextItems();
        HistoryListAdapter localHistoryListAdapter = new HistoryListAdapter(this.outer.owner.owner.owner.activity, this.outer.owner.owner.owner.activity.textRecords);
        this.listView.setAdapter(localHistoryListAdapter);
        if ((this.outer.owner.owner.owner.activity.textRecords != null) && (this.outer.owner.owner.owner.activity.textRecords.size() > 0))
        {
          this.editText.setText(((HistoryItem)this.outer.owner.owner.owner.activity.textRecords.get(0)).getContent());
          this.actionButton.setEnabled(true);
          if (this.optionalEnabled)
            this.optionalButton.setEnabled(true);
          else
            this.optionalButton.setEnabled(false);
          this.extraButton.setEnabled(true);
        }
        else
        {
          this.editText.setText("");
          this.actionButton.setEnabled(false);
          this.optionalButton.setEnabled(false);
          this.extraButton.setEnabled(false);
        }
        Toast.makeText(this.outer.owner.owner.owner.activity, this.resources.getString(R.string.texts_import_success), 0).show();
        return;
      }
      Toast.makeText(this.outer.owner.owner.owner.activity, this.resources.getString(R.string.xml_empty), 0).show();
    }
    catch (Exception localException)
    {
      Toast.makeText(this.outer.owner.owner.owner.activity, this.resources.getString(R.string.import_failed), 0).show();
      localException.printStackTrace();
    }
  }
}
