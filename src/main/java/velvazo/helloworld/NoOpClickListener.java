/*
 * A dialog button listener whose body is empty, so a press does nothing beyond the dialog's own
 * handling.
 */
package velvazo.helloworld;

import android.content.DialogInterface;

final class NoOpClickListener
  implements DialogInterface.OnClickListener
{
  final BackupOptionsListener outer;

  NoOpClickListener(BackupOptionsListener outer)
  {
    this.outer = outer;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
  }
}
