package velvazo.helloworld;

import android.view.View;

final class ActionButtonListener
  implements View.OnClickListener
{
  final HelloWorldActivity activity;

  ActionButtonListener(HelloWorldActivity paramHelloWorldActivity)
  {
    this.activity = paramHelloWorldActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    HelloWorldActivity.handleActionButton(this.activity);
  }
}
