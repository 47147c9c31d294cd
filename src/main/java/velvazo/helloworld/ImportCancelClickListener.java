/*
 * Cancel handler of the import dialog; it does nothing, so the dialog closes without importing.
 */
package velvazo.helloworld;

import android.content.DialogInterface;

final class ImportCancelClickListener
  implements DialogInterface.OnClickListener
{
  final ImportClickListener listener;

  ImportCancelClickListener(ImportClickListener listener)
  {
    this.listener = listener;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
  }
}
