/*
 * Negative-button handler of the delete confirmation; it does nothing, so the dialog just closes
 * and nothing is removed.
 */
package velvazo.helloworld;

import android.content.DialogInterface;

final class DeleteCancelClickListener
  implements DialogInterface.OnClickListener
{
  final DeleteClickListener2 listener;

  DeleteCancelClickListener(DeleteClickListener2 listener)
  {
    this.listener = listener;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
  }
}
