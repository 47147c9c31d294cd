package velvazo.helloworld;

import android.view.View;

final class FactorialButtonListener
  implements View.OnClickListener
{
  final HelloWorldActivity activity;

  FactorialButtonListener(HelloWorldActivity paramHelloWorldActivity)
  {
    this.activity = paramHelloWorldActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    this.activity.insertOperator('!', new char[0]);
    this.activity.playSound(this.activity.tapSoundId);
  }
}
