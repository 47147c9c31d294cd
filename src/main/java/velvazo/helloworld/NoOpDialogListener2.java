package velvazo.helloworld;

import android.content.DialogInterface;

final class NoOpDialogListener2
  implements DialogInterface.OnClickListener
{
  final SaveConstantClickListener outer;

  NoOpDialogListener2(SaveConstantClickListener paramParentDialogListener)
  {
    this.outer = paramParentDialogListener;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
  }
}
