/*
 * Asks for confirmation before a function is deleted. It shows a dialog whose OK button goes to
 * DeleteOkClickListener, which does the removal, and whose Cancel button goes to
 * DeleteCancelClickListener, which does nothing.
 */
package velvazo.helloworld;

import android.app.AlertDialog;
import android.content.res.Resources;
import android.view.View;

final class DeleteClickListener2
  implements View.OnClickListener
{
  final UserDefineActivity activity;

  DeleteClickListener2(UserDefineActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    Resources resources = this.activity.getResources();
    new AlertDialog.Builder(this.activity).setMessage(resources.getString(R.string.are_you_sure_to_delete)).setPositiveButton(resources.getString(R.string.ok), new DeleteOkClickListener(this)).setNegativeButton(resources.getString(R.string.cancel), new DeleteCancelClickListener(this)).show();
  }
}
