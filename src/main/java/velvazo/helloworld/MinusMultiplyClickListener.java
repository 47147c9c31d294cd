/*
 * Operator key handler that inserts the first character of minusMultiplyButton's label as an
 * operator, then plays the minus sound when the label is exactly "-" and the multiply sound for
 * any other label.
 */
package velvazo.helloworld;

import android.view.View;

final class MinusMultiplyClickListener
        implements View.OnClickListener {
  final HelloWorldActivity activity;

  MinusMultiplyClickListener(HelloWorldActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    String str = this.activity.minusMultiplyButton.getText().toString();
    this.activity.insertOperator(str.charAt(0), new char[0]);
    if ("-".equals(str)) {
      this.activity.playSound(this.activity.minusSoundId);
      return;
    }
    this.activity.playSound(this.activity.multiplySoundId);
  }
}
