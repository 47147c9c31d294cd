package velvazo.helloworld;

import android.content.DialogInterface;

final class ExportCancelClickListener
  implements DialogInterface.OnClickListener
{
  final ExportClickListener listener;

  ExportCancelClickListener(ExportClickListener paramExportClickListener)
  {
    this.listener = paramExportClickListener;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
  }
}
