package velvazo.helloworld;

import android.content.DialogInterface;

final class ImportCancelClickListener
  implements DialogInterface.OnClickListener
{
  final ImportClickListener listener;

  ImportCancelClickListener(ImportClickListener paramImportClickListener)
  {
    this.listener = paramImportClickListener;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
  }
}
