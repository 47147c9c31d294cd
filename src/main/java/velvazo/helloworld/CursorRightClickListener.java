/*
 * Key handler that moves the input field's cursor one place to the right and plays the tap sound.
 */
package velvazo.helloworld;

import android.view.View;

final class CursorRightClickListener
        implements View.OnClickListener {
  final HelloWorldActivity activity;

  CursorRightClickListener(HelloWorldActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    int i = this.activity.inputField.getSelectionStart();
    // At the end of the text the cursor stays where it is, but the tap sound still plays.
    if (i < this.activity.inputField.length()) {
      this.activity.inputField.setSelection(i + 1);
    }
    this.activity.playSound(this.activity.tapSoundId);
  }
}
