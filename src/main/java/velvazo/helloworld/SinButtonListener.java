package velvazo.helloworld;

import android.view.View;

final class SinButtonListener
  implements View.OnClickListener
{
  final HelloWorldActivity activity;

  SinButtonListener(HelloWorldActivity paramHelloWorldActivity)
  {
    this.activity = paramHelloWorldActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    this.activity.insertWithCursorOffset("sin()", 4);
    this.activity.playSound(this.activity.tapSoundId);
  }
}
