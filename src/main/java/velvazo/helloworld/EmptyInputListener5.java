package velvazo.helloworld;

import android.view.View;

final class EmptyInputListener5
  implements View.OnClickListener
{
  final HelloWorldActivity activity;

  EmptyInputListener5(HelloWorldActivity paramHelloWorldActivity)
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
