package velvazo.helloworld;

import android.view.View;

final class PermilleButtonListener
  implements View.OnClickListener
{
  final HelloWorldActivity activity;

  PermilleButtonListener(HelloWorldActivity paramHelloWorldActivity)
  {
    this.activity = paramHelloWorldActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    this.activity.insertOperator('\u2030', new char[0]);
    this.activity.playSound(this.activity.tapSoundId);
  }
}
