package velvazo.helloworld;

import android.view.View;

final class OpenParenButtonListener
  implements View.OnClickListener
{
  final HelloWorldActivity activity;

  OpenParenButtonListener(HelloWorldActivity paramHelloWorldActivity)
  {
    this.activity = paramHelloWorldActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    this.activity.insertText("(");
    this.activity.playSound(this.activity.tapSoundId);
  }
}
