package velvazo.helloworld;

import android.content.DialogInterface;

final class MoreMenuCancelListener
        implements DialogInterface.OnCancelListener {
  final HelloWorldActivity activity;

  MoreMenuCancelListener(HelloWorldActivity paramHelloWorldActivity) {
    this.activity = paramHelloWorldActivity;
  }

  @Override
  public final void onCancel(DialogInterface paramDialogInterface) {
    this.activity.menuShowing = false;
  }
}
