package velvazo.helloworld;

import android.view.View;

final class DeleteKeyClickListener
        implements View.OnClickListener {
  final HelloWorldActivity activity;

  DeleteKeyClickListener(HelloWorldActivity paramHelloWorldActivity) {
    this.activity = paramHelloWorldActivity;
  }

  @Override
  public final void onClick(View paramView) {
    this.activity.deleteChar();
    this.activity.playSound(this.activity.tapSoundId);
  }
}
