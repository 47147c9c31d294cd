/*
 * Inserts an opening parenthesis into the input through insertText and plays the activity's tap
 * sound on each click.
 */
package velvazo.helloworld;

import android.view.View;

final class OpenParenButtonListener
  implements View.OnClickListener
{
  final HelloWorldActivity activity;

  OpenParenButtonListener(HelloWorldActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    this.activity.insertText("(");
    this.activity.playSound(this.activity.tapSoundId);
  }
}
