/*
 * On each click, calls insertWithCursorOffset with an empty string and offset 3, then plays the
 * activity's tap sound.
 */
package velvazo.helloworld;

import android.view.View;

final class ClearButtonListener2
  implements View.OnClickListener
{
  final HelloWorldActivity activity;

  ClearButtonListener2(HelloWorldActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    this.activity.insertWithCursorOffset("", 3);
    this.activity.playSound(this.activity.tapSoundId);
  }
}
