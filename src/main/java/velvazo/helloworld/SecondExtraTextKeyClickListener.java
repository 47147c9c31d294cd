/*
 * Key handler that inserts the text on the activity's second extra text button and plays the sound
 * for that text.
 */
package velvazo.helloworld;

import android.view.View;

final class SecondExtraTextKeyClickListener
        implements View.OnClickListener {
  final HelloWorldActivity activity;

  SecondExtraTextKeyClickListener(HelloWorldActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    String str = this.activity.secondExtraTextButton.getText().toString();
    this.activity.insertText(str);
    this.activity.playTextSound(str);
  }
}
