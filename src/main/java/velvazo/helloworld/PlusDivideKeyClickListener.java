/*
 * Operator key handler that inserts the first character of plusDivideKey's label as an operator,
 * then plays the plus sound when the label is exactly "+" and the divide sound otherwise.
 */
package velvazo.helloworld;

import android.view.View;

final class PlusDivideKeyClickListener
        implements View.OnClickListener {
  final HelloWorldActivity activity;

  PlusDivideKeyClickListener(HelloWorldActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    String str = this.activity.plusDivideKey.getText().toString();
    this.activity.insertOperator(str.charAt(0), new char[0]);
    if ("+".equals(str)) {
      this.activity.playSound(this.activity.plusSoundId);
      return;
    }
    this.activity.playSound(this.activity.divideSoundId);
  }
}
