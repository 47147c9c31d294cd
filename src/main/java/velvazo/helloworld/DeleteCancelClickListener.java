package velvazo.helloworld;

import android.content.DialogInterface;

final class DeleteCancelClickListener
  implements DialogInterface.OnClickListener
{
  final DeleteClickListener2 listener;

  DeleteCancelClickListener(DeleteClickListener2 paramDeleteClickListener2)
  {
    this.listener = paramDeleteClickListener2;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
  }
}
