/*
 * Inserts "sin()" into the input through insertWithCursorOffset and plays the tap sound; the
 * offset 4 equals the length of "sin(".
 */
package velvazo.helloworld;

import android.view.View;

final class SinButtonListener
  implements View.OnClickListener
{
  final HelloWorldActivity activity;

  SinButtonListener(HelloWorldActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    this.activity.insertWithCursorOffset("sin()", 4);
    this.activity.playSound(this.activity.tapSoundId);
  }
}
