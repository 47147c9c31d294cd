package velvazo.helloworld;

import android.view.View;

final class CloseClickListener
  implements View.OnClickListener
{
  final UserDefineActivity activity;

  CloseClickListener(UserDefineActivity paramUserDefineActivity)
  {
    this.activity = paramUserDefineActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    this.activity.finish();
  }
}
