/*
 * Key handler that inserts the text currently shown on the activity's main text button and plays
 * the sound for that same text.
 */
package velvazo.helloworld;

import android.view.View;

final class MainTextKeyClickListener
        implements View.OnClickListener {
  final HelloWorldActivity activity;

  MainTextKeyClickListener(HelloWorldActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    String str = this.activity.mainTextButton.getText().toString();
    this.activity.insertText(str);
    this.activity.playTextSound(str);
  }
}
