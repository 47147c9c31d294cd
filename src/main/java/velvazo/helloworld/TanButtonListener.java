package velvazo.helloworld;

import android.view.View;

final class TanButtonListener
  implements View.OnClickListener
{
  final HelloWorldActivity activity;

  TanButtonListener(HelloWorldActivity paramHelloWorldActivity)
  {
    this.activity = paramHelloWorldActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    this.activity.insertWithCursorOffset("tan()", 4);
    this.activity.playSound(this.activity.tapSoundId);
  }
}
