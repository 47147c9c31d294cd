/*
 * Imports saved texts from a backup file on external storage into the app's own texts file, then
 * refreshes the history list and its buttons. Both files are named texts.xml and are read through
 * XmlDataManager. Records are appended one at a time. After that, the activity's textRecords is
 * reloaded from the dataManager passed in and shown through a new HistoryListAdapter. A successful
 * import, an empty backup and an exception each end in a different toast.
 */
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

  RestoreBackupListener(BackupOptionsListener outer, XmlDataManager dataManager, ListView listView, EditText editText, Button actionButton, boolean optionalEnabled, Button optionalButton, Button extraButton, Resources resources)
  {
    this.outer = outer;
    this.dataManager = dataManager;
    this.listView = listView;
    this.editText = editText;
    this.actionButton = actionButton;
    this.optionalEnabled = optionalEnabled;
    this.optionalButton = optionalButton;
    this.extraButton = extraButton;
    this.resources = resources;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    try
    {
      String storagePath = Environment.getExternalStorageDirectory().getPath();
      String packageName = this.outer.owner.owner.owner.activity.getPackageName();
      // The backup folder sits directly under the external storage root.
      String backupFolder = storagePath + "/IdeaCalc-backup";
      // The app's private data path is built by hand from the package name.
      String textsFolder = "/data/data/" + packageName + "/XmlFiles";
      XmlDataManager backupTexts = new XmlDataManager(backupFolder, "texts.xml");
      XmlDataManager savedTexts = new XmlDataManager(textsFolder, "texts.xml");
      List<HistoryItem> list = backupTexts.getTexts();
      // A null list from getTexts is reported as an empty file. A non-null empty list still counts
      // as success and adds nothing.
      if (list != null)
      {
        // The list is reversed before appending, so a list read as [A, B, C] is added as C, then
        // B, then A.
        Collections.reverse(list);
        Iterator<HistoryItem> iterator = list.iterator();
        while (iterator.hasNext())
        {
          HistoryItem historyItem = iterator.next();
          // Each record keeps its original create time, label, content and remark.
          savedTexts.addText(historyItem.getCreateTime(), historyItem.getLabel(), historyItem.getContent(), historyItem.getRemark());
        }
        // The list is reloaded from dataManager, not savedTexts, so the refresh shows the import
        // only if dataManager reads the same texts file.
        this.outer.owner.owner.owner.activity.textRecords = this.dataManager.getTextItems();
        HistoryListAdapter historyListAdapter = new HistoryListAdapter(this.outer.owner.owner.owner.activity, this.outer.owner.owner.owner.activity.textRecords);
        this.listView.setAdapter(historyListAdapter);
        // With at least one record, the first record is shown and the buttons are enabled;
        // optionalButton follows optionalEnabled.
        if ((this.outer.owner.owner.owner.activity.textRecords != null) && (this.outer.owner.owner.owner.activity.textRecords.size() > 0))
        {
          this.editText.setText(this.outer.owner.owner.owner.activity.textRecords.get(0).getContent());
          this.actionButton.setEnabled(true);
          if (this.optionalEnabled)
            this.optionalButton.setEnabled(true);
          else
            this.optionalButton.setEnabled(false);
          this.extraButton.setEnabled(true);
        }
        else
        {
          // With no records, the editor is cleared and all three buttons are disabled.
          this.editText.setText("");
          this.actionButton.setEnabled(false);
          this.optionalButton.setEnabled(false);
          this.extraButton.setEnabled(false);
        }
        Toast.makeText(this.outer.owner.owner.owner.activity, this.resources.getString(R.string.texts_import_success), Toast.LENGTH_SHORT).show();
        // The return skips the empty-file toast below.
        return;
      }
      Toast.makeText(this.outer.owner.owner.owner.activity, this.resources.getString(R.string.xml_empty), Toast.LENGTH_SHORT).show();
    }
    catch (Exception exception)
    {
      // Any exception during the import, including file access and parsing, ends here with the
      // import-failed toast.
      Toast.makeText(this.outer.owner.owner.owner.activity, this.resources.getString(R.string.import_failed), Toast.LENGTH_SHORT).show();
      exception.printStackTrace();
    }
  }
}
