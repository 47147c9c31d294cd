package velvazo.helloworld;

import android.content.DialogInterface;

final class NoOpDialogListener2
  implements DialogInterface.OnClickListener
{
  final ParentDialogListener outer;

  NoOpDialogListener2(ParentDialogListener paramParentDialogListener)
  {
    this.outer = paramParentDialogListener;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
  }
}
