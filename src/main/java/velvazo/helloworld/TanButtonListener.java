/*
 * Inserts "tan()" into the input through insertWithCursorOffset and plays the tap sound; the
 * offset 4 equals the length of "tan(".
 */
package velvazo.helloworld;

import android.view.View;

final class TanButtonListener
  implements View.OnClickListener
{
  final HelloWorldActivity activity;

  TanButtonListener(HelloWorldActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    this.activity.insertWithCursorOffset("tan()", 4);
    this.activity.playSound(this.activity.tapSoundId);
  }
}
