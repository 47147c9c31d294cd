/*
 * Handles a pick from the file list by opening a second dialog with the operate_textfile_selection
 * choices. The picked index which is handed to FileActionItemListener, which uses it to select the
 * file from the same files array.
 */
package velvazo.helloworld;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.Resources;

import java.io.File;

final class FileActionDialogListener
  implements DialogInterface.OnClickListener
{
  final BackupOptionsListener outer;
  private final Resources resources;
  private final File[] files;

  FileActionDialogListener(BackupOptionsListener outer, Resources resources, File[] files)
  {
    this.outer = outer;
    this.resources = resources;
    this.files = files;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    // The dialog's context is the activity, reached through the chain of outer owner references.
    new AlertDialog.Builder(this.outer.owner.owner.owner.activity).setItems(this.resources.getStringArray(R.array.operate_textfile_selection), new FileActionItemListener(this, this.files, which, this.resources)).show();
  }
}
