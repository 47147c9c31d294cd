package velvazo.helloworld;

import android.content.DialogInterface;

final class CancelDialogClickListener
        implements DialogInterface.OnClickListener {
  final HelloWorldActivity activity;

  CancelDialogClickListener(HelloWorldActivity paramHelloWorldActivity) {
    this.activity = paramHelloWorldActivity;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
    paramDialogInterface.cancel();
  }
}
