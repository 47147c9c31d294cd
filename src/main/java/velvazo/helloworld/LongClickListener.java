package velvazo.helloworld;

import android.view.View;

final class LongClickListener
  implements View.OnLongClickListener
{
  final HelloWorldActivity activity;

  LongClickListener(HelloWorldActivity paramHelloWorldActivity)
  {
    this.activity = paramHelloWorldActivity;
  }

  @Override
  public final boolean onLongClick(View paramView)
  {
    HelloWorldActivity.handleLongClick(this.activity);
    return true;
  }
}
