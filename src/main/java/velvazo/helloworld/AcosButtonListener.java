/*
 * Inserts "acos()" into the input through insertWithCursorOffset and plays the tap sound; the
 * offset 5 equals the length of "acos(".
 */
package velvazo.helloworld;

import android.view.View;

final class AcosButtonListener
  implements View.OnClickListener
{
  final HelloWorldActivity activity;

  AcosButtonListener(HelloWorldActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    this.activity.insertWithCursorOffset("acos()", 5);
    this.activity.playSound(this.activity.tapSoundId);
  }
}
