package velvazo.helloworld;

import android.view.View;

final class CosButtonListener
  implements View.OnClickListener
{
  final HelloWorldActivity activity;

  CosButtonListener(HelloWorldActivity paramHelloWorldActivity)
  {
    this.activity = paramHelloWorldActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    this.activity.insertWithCursorOffset("cos()", 4);
    this.activity.playSound(this.activity.tapSoundId);
  }
}
