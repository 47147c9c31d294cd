/*
 * Ends the given activity with Activity.finish when the attached view is clicked.
 */
package velvazo.helloworld;

import android.app.Activity;
import android.view.View;

final class BackClickListener
  implements View.OnClickListener
{
  final Activity activity;

  BackClickListener(Activity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    this.activity.finish();
  }
}
