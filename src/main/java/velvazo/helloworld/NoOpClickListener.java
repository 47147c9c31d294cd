package velvazo.helloworld;

import android.content.DialogInterface;

final class NoOpClickListener
  implements DialogInterface.OnClickListener
{
  final BackupOptionsListener outer;

  NoOpClickListener(BackupOptionsListener paramBackupOptionsListener)
  {
    this.outer = paramBackupOptionsListener;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
  }
}
