/*
 * On each click, passes an empty string to the activity's insertText and then plays the tap sound.
 */
package velvazo.helloworld;

import android.view.View;

final class EmptyInputListener2
  implements View.OnClickListener
{
  final HelloWorldActivity activity;

  EmptyInputListener2(HelloWorldActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    this.activity.insertText("");
    this.activity.playSound(this.activity.tapSoundId);
  }
}
