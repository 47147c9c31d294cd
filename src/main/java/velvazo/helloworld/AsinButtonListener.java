package velvazo.helloworld;

import android.view.View;

final class AsinButtonListener
  implements View.OnClickListener
{
  final HelloWorldActivity activity;

  AsinButtonListener(HelloWorldActivity paramHelloWorldActivity)
  {
    this.activity = paramHelloWorldActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    this.activity.insertWithCursorOffset("asin()", 5);
    this.activity.playSound(this.activity.tapSoundId);
  }
}
