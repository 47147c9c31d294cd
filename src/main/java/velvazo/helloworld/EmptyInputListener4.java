package velvazo.helloworld;

import android.view.View;

final class EmptyInputListener4
  implements View.OnClickListener
{
  final HelloWorldActivity activity;

  EmptyInputListener4(HelloWorldActivity paramHelloWorldActivity)
  {
    this.activity = paramHelloWorldActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    this.activity.insertText("");
    this.activity.playSound(this.activity.tapSoundId);
  }
}
