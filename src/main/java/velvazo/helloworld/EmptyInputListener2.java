package velvazo.helloworld;

import android.view.View;

final class EmptyInputListener2
  implements View.OnClickListener
{
  final HelloWorldActivity activity;

  EmptyInputListener2(HelloWorldActivity paramHelloWorldActivity)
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
