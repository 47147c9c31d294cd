/*
 * Positive-button handler of a hint dialog; it does nothing, so the button only dismisses the
 * dialog.
 */
package velvazo.helloworld;

import android.content.DialogInterface;
import android.view.View;

final class HintOkClickListener
  implements DialogInterface.OnClickListener
{
  final View.OnClickListener listener;

  HintOkClickListener(View.OnClickListener listener)
  {
    this.listener = listener;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
  }
}
