package velvazo.helloworld;

import android.view.View;

final class DeleteClickListener
        implements View.OnClickListener {
  final HelloWorldActivity activity;

  DeleteClickListener(HelloWorldActivity paramHelloWorldActivity) {
    this.activity = paramHelloWorldActivity;
  }

  @Override
  public final void onClick(View paramView) {
    this.activity.deleteChar();
    this.activity.playSound(this.activity.tapSoundId);
  }
}
