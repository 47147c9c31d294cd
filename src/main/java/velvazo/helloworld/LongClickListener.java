/*
 * Passes a long press to the static handleLongClick and returns true, which marks the event as
 * consumed.
 */
package velvazo.helloworld;

import android.view.View;

final class LongClickListener
  implements View.OnLongClickListener
{
  final HelloWorldActivity activity;

  LongClickListener(HelloWorldActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final boolean onLongClick(View view)
  {
    HelloWorldActivity.handleLongClick(this.activity);
    return true;
  }
}
