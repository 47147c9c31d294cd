package velvazo.helloworld;

import android.view.View;

final class NewLineClickListener
        implements View.OnClickListener {
  final HelloWorldActivity activity;

  NewLineClickListener(HelloWorldActivity paramHelloWorldActivity) {
    this.activity = paramHelloWorldActivity;
  }

  @Override
  public final void onClick(View paramView) {
    this.activity.insertText("\n");
    this.activity.playSound(this.activity.tapSoundId);
  }
}
