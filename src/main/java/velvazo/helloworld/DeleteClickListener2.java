package velvazo.helloworld;

import android.app.AlertDialog;
import android.content.res.Resources;
import android.view.View;

final class DeleteClickListener2
  implements View.OnClickListener
{
  final UserDefineActivity activity;

  DeleteClickListener2(UserDefineActivity paramUserDefineActivity)
  {
    this.activity = paramUserDefineActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    Resources localResources = this.activity.getResources();
    new AlertDialog.Builder(this.activity).setMessage(localResources.getString(R.string.are_you_sure_to_delete)).setPositiveButton(localResources.getString(R.string.ok), new DeleteOkClickListener(this)).setNegativeButton(localResources.getString(R.string.cancel), new DeleteCancelClickListener(this)).show();
  }
}
