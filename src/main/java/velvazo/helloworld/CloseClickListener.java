/*
 * Ends the UserDefineActivity with finish when the attached view is clicked.
 */
package velvazo.helloworld;

import android.view.View;

final class CloseClickListener
  implements View.OnClickListener
{
  final UserDefineActivity activity;

  CloseClickListener(UserDefineActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    this.activity.finish();
  }
}
