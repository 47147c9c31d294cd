package velvazo.helloworld;

import android.content.DialogInterface;

final class ConfirmChoiceClickListener
        implements DialogInterface.OnClickListener {
  final HelloWorldActivity activity;
  private final String firstValue;
  private final String secondValue;

  ConfirmChoiceClickListener(HelloWorldActivity paramHelloWorldActivity, String paramString2, String paramString3) {
    this.activity = paramHelloWorldActivity;
    this.firstValue = paramString2;
    this.secondValue = paramString3;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
    this.activity.handleChoice(this.firstValue, this.secondValue);
  }
}
