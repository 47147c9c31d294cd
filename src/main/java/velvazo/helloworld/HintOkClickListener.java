package velvazo.helloworld;

import android.content.DialogInterface;

final class HintOkClickListener
  implements DialogInterface.OnClickListener
{
  final AddFunctionClickListener2 listener;

  HintOkClickListener(AddFunctionClickListener2 paramAddFunctionClickListener2)
  {
    this.listener = paramAddFunctionClickListener2;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
  }
}
