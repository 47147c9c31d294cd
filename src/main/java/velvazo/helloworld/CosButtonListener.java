/*
 * Inserts "cos()" into the input through insertWithCursorOffset and plays the tap sound; the
 * offset 4 equals the length of "cos(".
 */
package velvazo.helloworld;

import android.view.View;

final class CosButtonListener
  implements View.OnClickListener
{
  final HelloWorldActivity activity;

  CosButtonListener(HelloWorldActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    this.activity.insertWithCursorOffset("cos()", 4);
    this.activity.playSound(this.activity.tapSoundId);
  }
}
