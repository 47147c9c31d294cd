/*
 * Forwards each click to the activity's static handleActionButton, passing the stored activity;
 * the clicked view itself is ignored.
 */
package velvazo.helloworld;

import android.view.View;

final class ActionButtonListener
  implements View.OnClickListener
{
  final HelloWorldActivity activity;

  ActionButtonListener(HelloWorldActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    HelloWorldActivity.handleActionButton(this.activity);
  }
}
