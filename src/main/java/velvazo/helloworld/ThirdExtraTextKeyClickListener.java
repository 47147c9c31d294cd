/*
 * Key handler that inserts the text on the activity's third extra text button and plays the sound
 * for that text.
 */
package velvazo.helloworld;

import android.view.View;

final class ThirdExtraTextKeyClickListener
        implements View.OnClickListener {
  final HelloWorldActivity activity;

  ThirdExtraTextKeyClickListener(HelloWorldActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    String str = this.activity.thirdExtraTextButton.getText().toString();
    this.activity.insertText(str);
    this.activity.playTextSound(str);
  }
}
