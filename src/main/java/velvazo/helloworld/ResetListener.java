package velvazo.helloworld;

import android.view.View;

final class ResetListener
  implements View.OnClickListener
{
  final HelloWorldActivity activity;

  ResetListener(HelloWorldActivity paramHelloWorldActivity)
  {
    this.activity = paramHelloWorldActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    this.activity.resetInput();
    this.activity.playSound(this.activity.tapSoundId);
  }
}
