/*
 * On each click, calls the activity's resetInput and then plays the tap sound.
 */
package velvazo.helloworld;

import android.view.View;

final class ResetListener
  implements View.OnClickListener
{
  final HelloWorldActivity activity;

  ResetListener(HelloWorldActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    this.activity.resetInput();
    this.activity.playSound(this.activity.tapSoundId);
  }
}
