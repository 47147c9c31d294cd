package velvazo.helloworld;

import android.content.DialogInterface;

final class IgnoreClickListener
        implements DialogInterface.OnClickListener {
  final HelloWorldActivity activity;

  IgnoreClickListener(HelloWorldActivity paramHelloWorldActivity) {
    this.activity = paramHelloWorldActivity;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
  }
}
