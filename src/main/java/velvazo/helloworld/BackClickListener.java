package velvazo.helloworld;

import android.view.View;

final class BackClickListener
  implements View.OnClickListener
{
  final UserDefineActivity activity;

  BackClickListener(UserDefineActivity paramUserDefineActivity)
  {
    this.activity = paramUserDefineActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    this.activity.finish();
  }
}
