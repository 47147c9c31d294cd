/*
 * Key handler that inserts whatever label the activity's extra text button currently shows, then
 * plays the sound for that same text.
 */
package velvazo.helloworld;

import android.view.View;

final class ExtraTextKeyClickListener
        implements View.OnClickListener {
  final HelloWorldActivity activity;

  ExtraTextKeyClickListener(HelloWorldActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    String str = this.activity.extraTextButton.getText().toString();
    this.activity.insertText(str);
    this.activity.playTextSound(str);
  }
}
