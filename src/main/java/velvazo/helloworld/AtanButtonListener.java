package velvazo.helloworld;

import android.view.View;

final class AtanButtonListener
  implements View.OnClickListener
{
  final HelloWorldActivity activity;

  AtanButtonListener(HelloWorldActivity paramHelloWorldActivity)
  {
    this.activity = paramHelloWorldActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    this.activity.insertWithCursorOffset("atan()", 5);
    this.activity.playSound(this.activity.tapSoundId);
  }
}
