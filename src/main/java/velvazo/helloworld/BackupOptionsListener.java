/*
 * Runs the backup menu action picked by its list index: 0 exports the texts XML, 1 asks to import
 * it back, 2 writes all text records to a plain .txt file, 3 lists the backup folder and 4 shows
 * instructions. Entries 0 to 2 need the paid flag, and every entry but 4 needs external storage
 * mounted; a failed check only shows a toast. Import, text export and listing all use the
 * /IdeaCalc-backup folder on external storage. The activity is reached through the owner chain of
 * BackupClickListener, InputOptionsListener and OperateMenuListener.
 */
package velvazo.helloworld;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Environment;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.util.Arrays;
import java.util.Date;

final class BackupOptionsListener implements DialogInterface.OnClickListener {
    /**
     * Appended to the external storage root from getPath(), which has no trailing separator, so
     * the leading slash is needed.
     */
    static final String backupFolder = "/IdeaCalc-backup";
    final BackupClickListener owner;
    private final boolean authorized;
    private final Resources resources;
    private final XmlDataManager xdm;
    private final ListView listView;
    private final EditText editText;
    private final Button readButton;
    private final Button modifyButton;
    private final Button deleteButton;

    BackupOptionsListener(BackupClickListener owner, boolean authorized, Resources resources, XmlDataManager xdm, ListView listView, EditText editText, Button readButton, Button modifyButton, Button deleteButton) {
        this.owner = owner;
        this.authorized = authorized;
        this.resources = resources;
        this.xdm = xdm;
        this.listView = listView;
        this.editText = editText;
        this.readButton = readButton;
        this.modifyButton = modifyButton;
        this.deleteButton = deleteButton;
    }

    public final void onClick(DialogInterface dialog, int which) {
        String mountedState = "mounted";
        // "mounted" is the value of Environment.MEDIA_MOUNTED; any other state, including a
        // read-only card, counts as unavailable.
        boolean mounted = Environment.getExternalStorageState().equals(mountedState);
        // Shared loop counter: only one branch runs per click, so whichever loop uses it starts
        // from 0.
        int index = 0;
        if (which == 0) {
            if (this.authorized) {
                if (mounted) {
                    // Export is delegated to the activity; the success toast follows once the call
                    // returns without throwing.
                    this.owner.owner.owner.activity.exportXmlFile("texts.xml");
                    Toast.makeText(this.owner.owner.owner.activity, this.resources.getString(R.string.texts_export_success), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this.owner.owner.owner.activity, this.resources.getString(R.string.Please_put_sd_card_in), Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this.owner.owner.owner.activity, this.resources.getString(R.string.need_to_be_authorized), Toast.LENGTH_SHORT).show();
            }
        } else if (which == 1) {
            if (this.authorized) {
                if (mounted) {
                    String sdPath = Environment.getExternalStorageDirectory().getPath();
                    // The import reads the fixed name texts.xml from the backup folder, the same
                    // file name entry 0 passes to the export.
                    File xmlFile = new File(sdPath + backupFolder + "/" + "texts.xml");
                    // A missing file only shows a toast; the import confirmation opens only for a
                    // file that is there.
                    if (!xmlFile.exists()) {
                        Toast.makeText(this.owner.owner.owner.activity, this.resources.getString(R.string.text_xml_file_not_exist), Toast.LENGTH_SHORT).show();
                    } else {
                        // Cancel does nothing beyond closing; OK hands the data manager and the
                        // history widgets to RestoreBackupListener so the restore can act on them.
                        new AlertDialog.Builder(this.owner.owner.owner.activity).setTitle(this.resources.getString(R.string.hint)).setMessage(this.resources.getString(R.string.texts_import_hint)).setNegativeButton(this.resources.getString(R.string.cancel), new ImportCancelListener(this)).setPositiveButton(this.resources.getString(R.string.ok), new RestoreBackupListener(this, this.xdm, this.listView, this.editText, this.readButton, this.authorized, this.modifyButton, this.deleteButton, this.resources)).show();
                    }
                } else {
                    Toast.makeText(this.owner.owner.owner.activity, this.resources.getString(R.string.Please_put_sd_card_in), Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this.owner.owner.owner.activity, this.resources.getString(R.string.need_to_be_authorized), Toast.LENGTH_SHORT).show();
            }
        } else if (which == 2) {
            if (this.authorized) {
                // A null or empty record list is checked before storage, so with no records the
                // user sees the empty notice even without a card.
                if (this.owner.owner.owner.activity.textRecords == null || this.owner.owner.owner.activity.textRecords.size() <= 0) {
                    Toast.makeText(this.owner.owner.owner.activity, this.resources.getString(R.string.record_empty), Toast.LENGTH_SHORT).show();
                } else if (mounted) {
                    String sdPath = Environment.getExternalStorageDirectory().getPath();
                    String backupPath = sdPath + backupFolder;
                    // The file name is the current time in ConstantTables.dateFormat; colons,
                    // which FAT file systems on SD cards do not allow in names, are removed from
                    // it.
                    String format = ConstantTables.dateFormat.format(new Date());
                    File textFile = new File(backupPath + "/" + (format + ".txt").replace(":", ""));
                    String content = "";
                    // Each record becomes a block of label line, saved-time line, content and a
                    // blank line; with two records the file holds two such blocks in list order.
                    while (index < this.owner.owner.owner.activity.textRecords.size()) {
                        content = content + this.resources.getString(R.string.label_name) + this.owner.owner.owner.activity.textRecords.get(index).getLabel() + "\n" + this.resources.getString(R.string.saved_time_name) + this.owner.owner.owner.activity.textRecords.get(index).getCreateTime() + "\n" + this.owner.owner.owner.activity.textRecords.get(index).getContent() + "\n\n";
                        index++;
                    }
                    try {
                        File backupDir = new File(backupPath);
                        // mkdir makes only the final folder and its result is not checked; if the
                        // folder is still missing, FileWriter throws and the catch below shows the
                        // failure toast.
                        if (!backupDir.exists()) {
                            backupDir.mkdir();
                        }
                        // An existing file with the same name is left untouched and no toast
                        // appears, so two exports within the same formatted time write only once.
                        if (!textFile.exists()) {
                            FileWriter fileWriter = new FileWriter(textFile);
                            BufferedWriter bufferedWriter = new BufferedWriter(fileWriter);
                            bufferedWriter.write(content);
                            bufferedWriter.flush();
                            bufferedWriter.close();
                            fileWriter.close();
                            // The toast shows the formatted time with its colons, not the exact
                            // file name on disk.
                            Toast.makeText(this.owner.owner.owner.activity, String.format(this.resources.getString(R.string.text_file_saved), new Object[]{format}), Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(this.owner.owner.owner.activity, String.format(this.resources.getString(R.string.text_file_save_failed), new Object[]{format}), Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(this.owner.owner.owner.activity, this.resources.getString(R.string.Please_put_sd_card_in), Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this.owner.owner.owner.activity, this.resources.getString(R.string.need_to_be_authorized), Toast.LENGTH_SHORT).show();
            }
        } else if (which == 3) {
            // Listing needs no paid flag, only a mounted card.
            if (mounted) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this.owner.owner.owner.activity);
                Resources activityResources = this.owner.owner.owner.activity.getResources();
                File backupDir = new File(Environment.getExternalStorageDirectory().getPath() + backupFolder);
                File[] files = backupDir.listFiles();
                // listFiles() returns null when the backup folder does not exist yet
                if (files != null && files.length > 0) {
                    // FileNameComparator decides the displayed order; files and fileNames share
                    // that order, so the index the item listener receives maps straight back to
                    // files[index].
                    Arrays.sort(files, new FileNameComparator(this));
                    CharSequence[] fileNames = new CharSequence[files.length];
                    while (index < files.length) {
                        fileNames[index] = files[index].getName();
                        index++;
                    }
                    // FileActionDialogListener gets the sorted array itself, matching the order
                    // the names were shown in.
                    builder.setItems(fileNames, new FileActionDialogListener(this, activityResources, files));
                    builder.show();
                    return;
                }
                // Reached when the folder is missing or holds no entries.
                Toast.makeText(this.owner.owner.owner.activity, activityResources.getString(R.string.no_files_in_directory), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this.owner.owner.owner.activity, this.resources.getString(R.string.Please_put_sd_card_in), Toast.LENGTH_SHORT).show();
            }
        } else if (which == 4) {
            // Instructions are shown to every user; the button only closes the dialog.
            new AlertDialog.Builder(this.owner.owner.owner.activity).setTitle(this.resources.getString(R.string.hint)).setMessage(this.resources.getString(R.string.text_backup_instruction)).setPositiveButton(this.resources.getString(R.string.yes_i_know), new NoOpClickListener(this)).show();
        }
    }
}
