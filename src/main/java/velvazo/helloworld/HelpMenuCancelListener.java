package velvazo.helloworld;

import android.content.DialogInterface;

final class HelpMenuCancelListener
        implements DialogInterface.OnCancelListener {
  final HelloWorldActivity activity;

  HelpMenuCancelListener(HelloWorldActivity paramHelloWorldActivity) {
    this.activity = paramHelloWorldActivity;
  }

  @Override
  public final void onCancel(DialogInterface paramDialogInterface) {
    this.activity.menuShowing = false;
  }
}
