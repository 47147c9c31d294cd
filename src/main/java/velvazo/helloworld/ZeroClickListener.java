/*
 * Key handler that inserts "0" into the input through insertText and plays the sound for that
 * text.
 */
package velvazo.helloworld;

import android.view.View;

final class ZeroClickListener
        implements View.OnClickListener {
  final HelloWorldActivity activity;

  ZeroClickListener(HelloWorldActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    this.activity.insertText("0");
    this.activity.playTextSound("0");
  }
}
