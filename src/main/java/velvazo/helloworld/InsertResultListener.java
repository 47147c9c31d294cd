package velvazo.helloworld;

import android.view.View;

final class InsertResultListener
  implements View.OnClickListener
{
  final HelloWorldActivity activity;

  InsertResultListener(HelloWorldActivity paramHelloWorldActivity)
  {
    this.activity = paramHelloWorldActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    this.activity.insertText(this.activity.lastResult);
    this.activity.playSound(this.activity.tapSoundId);
  }
}
