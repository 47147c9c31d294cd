package velvazo.helloworld;

import android.app.AlertDialog;
import android.view.View;

final class DialogCloseClickListener
        implements View.OnClickListener {
  final HelloWorldActivity activity;
  private final AlertDialog dialog;

  DialogCloseClickListener(HelloWorldActivity paramHelloWorldActivity, AlertDialog paramAlertDialog) {
    this.activity = paramHelloWorldActivity;
    this.dialog = paramAlertDialog;
  }

  @Override
  public final void onClick(View paramView) {
    this.dialog.dismiss();
  }
}
