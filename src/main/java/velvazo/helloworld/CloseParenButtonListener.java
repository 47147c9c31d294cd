package velvazo.helloworld;

import android.view.View;

final class CloseParenButtonListener
  implements View.OnClickListener
{
  final HelloWorldActivity activity;

  CloseParenButtonListener(HelloWorldActivity paramHelloWorldActivity)
  {
    this.activity = paramHelloWorldActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    this.activity.insertText(")");
    this.activity.playSound(this.activity.tapSoundId);
  }
}
