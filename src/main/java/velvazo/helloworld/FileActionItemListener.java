package velvazo.helloworld;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.widget.Toast;

import java.io.File;

final class FileActionItemListener
  implements DialogInterface.OnClickListener
{
  final FileActionDialogListener outer;
  private final File[] files;
  private final int index;
  private final Resources resources;

  FileActionItemListener(FileActionDialogListener paramFileActionDialogListener, File[] paramFiles, int paramInt, Resources paramResources)
  {
    this.outer = paramFileActionDialogListener;
    this.files = paramFiles;
    this.index = paramInt;
    this.resources = paramResources;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    if (paramInt == 0)
    {
      Intent localIntent = new Intent("android.intent.action.VIEW");
      localIntent.addFlags(268435456);
      localIntent.setDataAndType(Uri.fromFile(this.files[this.index]), "text/plain");
      this.outer.outer.owner.owner.owner.activity.startActivity(localIntent);
    }
    else if (paramInt == 1)
    {
      if (this.files[this.index].delete())
        Toast.makeText(this.outer.outer.owner.owner.owner.activity, this.resources.getString(R.string.file_deleted), 0).show();
    }
  }
}
