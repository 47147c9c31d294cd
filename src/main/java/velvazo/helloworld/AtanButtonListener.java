/*
 * Inserts "atan()" into the input through insertWithCursorOffset and plays the tap sound; the
 * offset 5 equals the length of "atan(".
 */
package velvazo.helloworld;

import android.view.View;

final class AtanButtonListener
  implements View.OnClickListener
{
  final HelloWorldActivity activity;

  AtanButtonListener(HelloWorldActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    this.activity.insertWithCursorOffset("atan()", 5);
    this.activity.playSound(this.activity.tapSoundId);
  }
}
