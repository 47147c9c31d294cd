package velvazo.helloworld;

import android.content.DialogInterface;

final class NoActionCancelListener
        implements DialogInterface.OnCancelListener {
  final HelloWorldActivity activity;

  NoActionCancelListener(HelloWorldActivity paramHelloWorldActivity) {
    this.activity = paramHelloWorldActivity;
  }

  @Override
  public final void onCancel(DialogInterface paramDialogInterface) {
  }
}
