/*
 * Inserts the factorial operator '!' through insertOperator, passing an empty char array, then
 * plays the tap sound.
 */
package velvazo.helloworld;

import android.view.View;

final class FactorialButtonListener
  implements View.OnClickListener
{
  final HelloWorldActivity activity;

  FactorialButtonListener(HelloWorldActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    this.activity.insertOperator('!', new char[0]);
    this.activity.playSound(this.activity.tapSoundId);
  }
}
