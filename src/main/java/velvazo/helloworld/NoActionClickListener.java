package velvazo.helloworld;

import android.content.DialogInterface;

final class NoActionClickListener
        implements DialogInterface.OnClickListener {
  final HelloWorldActivity activity;

  NoActionClickListener(HelloWorldActivity paramHelloWorldActivity) {
    this.activity = paramHelloWorldActivity;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
  }
}
