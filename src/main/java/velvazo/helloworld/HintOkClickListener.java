package velvazo.helloworld;

import android.content.DialogInterface;
import android.view.View;

final class HintOkClickListener
  implements DialogInterface.OnClickListener
{
  final View.OnClickListener listener;

  HintOkClickListener(View.OnClickListener paramAddFunctionClickListener2)
  {
    this.listener = paramAddFunctionClickListener2;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
  }
}
