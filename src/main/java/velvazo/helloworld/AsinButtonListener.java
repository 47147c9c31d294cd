/*
 * Inserts "asin()" into the input through insertWithCursorOffset and plays the tap sound; the
 * offset 5 equals the length of "asin(".
 */
package velvazo.helloworld;

import android.view.View;

final class AsinButtonListener
  implements View.OnClickListener
{
  final HelloWorldActivity activity;

  AsinButtonListener(HelloWorldActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    this.activity.insertWithCursorOffset("asin()", 5);
    this.activity.playSound(this.activity.tapSoundId);
  }
}
