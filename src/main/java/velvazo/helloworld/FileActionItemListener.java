/*
 * Acts on a single file chosen in the previous dialog: index selects the file from files, and
 * which selects the action. Item 0 asks the system to view the file as plain text, item 1 deletes
 * it, and any other item does nothing.
 */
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

  FileActionItemListener(FileActionDialogListener outer, File[] files, int index, Resources resources)
  {
    this.outer = outer;
    this.files = files;
    this.index = index;
    this.resources = resources;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    if (which == 0)
    {
      Intent intent = new Intent("android.intent.action.VIEW");
      // NEW_TASK lets the viewer start as its own task, separate from the calculator's task.
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      // The MIME type is fixed to text/plain whatever the file's extension is.
      intent.setDataAndType(Uri.fromFile(this.files[this.index]), "text/plain");
      this.outer.outer.owner.owner.owner.activity.startActivity(intent);
    }
    else if (which == 1)
    {
      // delete returns false on failure; in that case no message is shown.
      if (this.files[this.index].delete())
        Toast.makeText(this.outer.outer.owner.owner.owner.activity, this.resources.getString(R.string.file_deleted), Toast.LENGTH_SHORT).show();
    }
  }
}
