package velvazo.helloworld;

import android.view.View;

final class ClearInputListener
  implements View.OnClickListener
{
  final HelloWorldActivity activity;

  ClearInputListener(HelloWorldActivity paramHelloWorldActivity)
  {
    this.activity = paramHelloWorldActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    this.activity.insertWithCursorOffset("", 3);
    this.activity.playSound(this.activity.tapSoundId);
  }
}
