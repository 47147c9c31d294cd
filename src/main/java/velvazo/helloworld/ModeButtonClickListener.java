package velvazo.helloworld;

import android.view.View;

final class ModeButtonClickListener
        implements View.OnClickListener {
  final HelloWorldActivity activity;

  ModeButtonClickListener(HelloWorldActivity paramHelloWorldActivity) {
    this.activity = paramHelloWorldActivity;
  }

  @Override
  public final void onClick(View paramView) {
    this.activity.toggleMode();
  }
}
