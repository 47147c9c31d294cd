package velvazo.helloworld;

import android.content.DialogInterface;

final class DismissClickListener
        implements DialogInterface.OnClickListener {
  final HelloWorldActivity activity;

  DismissClickListener(HelloWorldActivity paramHelloWorldActivity) {
    this.activity = paramHelloWorldActivity;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
  }
}
