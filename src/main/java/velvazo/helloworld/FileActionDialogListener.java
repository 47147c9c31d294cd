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

  FileActionDialogListener(BackupOptionsListener paramBackupOptionsListener, Resources paramResources, File[] paramFiles)
  {
    this.outer = paramBackupOptionsListener;
    this.resources = paramResources;
    this.files = paramFiles;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    new AlertDialog.Builder(this.outer.owner.owner.owner.activity).setItems(this.resources.getStringArray(R.array.operate_textfile_selection), new FileActionItemListener(this, this.files, paramInt, this.resources)).show();
  }
}
