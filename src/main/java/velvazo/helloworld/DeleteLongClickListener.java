/*
 * Long-press handler that clears the whole input and plays the tap sound.
 */
package velvazo.helloworld;

import android.view.View;

final class DeleteLongClickListener
        implements View.OnLongClickListener {
  final HelloWorldActivity activity;

  DeleteLongClickListener(HelloWorldActivity activity) {
    this.activity = activity;
  }

  @Override
  public final boolean onLongClick(View view) {
    this.activity.clearInput();
    this.activity.playSound(this.activity.tapSoundId);
    // Returning true consumes the long press, so no ordinary click follows it.
    return true;
  }
}
