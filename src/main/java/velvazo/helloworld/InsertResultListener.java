/*
 * Inserts the activity's lastResult into the input through insertText and plays the tap sound on
 * each click.
 */
package velvazo.helloworld;

import android.view.View;

final class InsertResultListener
  implements View.OnClickListener
{
  final HelloWorldActivity activity;

  InsertResultListener(HelloWorldActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    this.activity.insertText(this.activity.lastResult);
    this.activity.playSound(this.activity.tapSoundId);
  }
}
