package velvazo.helloworld;

import android.view.View;

final class DeleteLongClickListener
        implements View.OnLongClickListener {
  final HelloWorldActivity activity;

  DeleteLongClickListener(HelloWorldActivity paramHelloWorldActivity) {
    this.activity = paramHelloWorldActivity;
  }

  @Override
  public final boolean onLongClick(View paramView) {
    this.activity.clearInput();
    this.activity.playSound(this.activity.tapSoundId);
    return true;
  }
}
