/*
 * Click handler of the main screen's delete key: it removes a character through deleteChar, then
 * plays the sound stored in tapSoundId.
 */
package velvazo.helloworld;

import android.view.View;

final class DeleteKeyClickListener
        implements View.OnClickListener {
  final HelloWorldActivity activity;

  DeleteKeyClickListener(HelloWorldActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    this.activity.deleteChar();
    this.activity.playSound(this.activity.tapSoundId);
  }
}
