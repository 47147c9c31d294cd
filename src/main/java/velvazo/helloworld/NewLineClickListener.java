/*
 * Key handler that inserts a line break into the input through insertText and plays the tap sound.
 */
package velvazo.helloworld;

import android.view.View;

final class NewLineClickListener
        implements View.OnClickListener {
  final HelloWorldActivity activity;

  NewLineClickListener(HelloWorldActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    this.activity.insertText("\n");
    this.activity.playSound(this.activity.tapSoundId);
  }
}
