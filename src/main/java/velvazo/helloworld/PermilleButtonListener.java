/*
 * Inserts the per mille sign through insertOperator, passing an empty char array, then plays the
 * tap sound.
 */
package velvazo.helloworld;

import android.view.View;

final class PermilleButtonListener
  implements View.OnClickListener
{
  final HelloWorldActivity activity;

  PermilleButtonListener(HelloWorldActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    this.activity.insertOperator('\u2030', new char[0]);
    this.activity.playSound(this.activity.tapSoundId);
  }
}
