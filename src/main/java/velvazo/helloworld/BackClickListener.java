package velvazo.helloworld;

import android.app.Activity;
import android.view.View;

final class BackClickListener
  implements View.OnClickListener
{
  final Activity activity;

  BackClickListener(Activity paramUserDefineActivity)
  {
    this.activity = paramUserDefineActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    this.activity.finish();
  }
}
