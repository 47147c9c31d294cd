package velvazo.helloworld;

import android.view.View;

final class AcosButtonListener
  implements View.OnClickListener
{
  final HelloWorldActivity activity;

  AcosButtonListener(HelloWorldActivity paramHelloWorldActivity)
  {
    this.activity = paramHelloWorldActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    this.activity.insertWithCursorOffset("acos()", 5);
    this.activity.playSound(this.activity.tapSoundId);
  }
}
