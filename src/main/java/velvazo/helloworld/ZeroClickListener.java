package velvazo.helloworld;

import android.view.View;

final class ZeroClickListener
        implements View.OnClickListener {
  final HelloWorldActivity activity;

  ZeroClickListener(HelloWorldActivity paramHelloWorldActivity) {
    this.activity = paramHelloWorldActivity;
  }

  @Override
  public final void onClick(View paramView) {
    this.activity.insertText("0");
    this.activity.playTextSound("0");
  }
}
