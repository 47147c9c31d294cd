/*
 * Cancel handler of the export dialog; it does nothing, so the dialog closes without exporting.
 */
package velvazo.helloworld;

import android.content.DialogInterface;

final class ExportCancelClickListener
  implements DialogInterface.OnClickListener
{
  final ExportClickListener listener;

  ExportCancelClickListener(ExportClickListener listener)
  {
    this.listener = listener;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
  }
}
