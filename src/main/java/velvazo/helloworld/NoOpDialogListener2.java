/*
 * A dialog button listener whose body is empty, so a press does nothing beyond the dialog's own
 * handling.
 */
package velvazo.helloworld;

import android.content.DialogInterface;

final class NoOpDialogListener2
  implements DialogInterface.OnClickListener
{
  final SaveConstantClickListener outer;

  NoOpDialogListener2(SaveConstantClickListener outer)
  {
    this.outer = outer;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
  }
}
