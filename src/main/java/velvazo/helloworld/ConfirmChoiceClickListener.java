/*
 * Dialog button handler that passes two strings, fixed when the listener is built, to the
 * activity's handleChoice when its button is pressed.
 */
package velvazo.helloworld;

import android.content.DialogInterface;

final class ConfirmChoiceClickListener
        implements DialogInterface.OnClickListener {
  final HelloWorldActivity activity;
  private final String firstValue;
  private final String secondValue;

  ConfirmChoiceClickListener(HelloWorldActivity activity, String firstValue, String secondValue) {
    this.activity = activity;
    this.firstValue = firstValue;
    this.secondValue = secondValue;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    // The button index is ignored, so any button using this listener gives the same pair.
    this.activity.handleChoice(this.firstValue, this.secondValue);
  }
}
