/*
 * Click handler that switches the activity's mode through toggleMode; the click does nothing else.
 */
package velvazo.helloworld;

import android.view.View;

final class ModeButtonClickListener
        implements View.OnClickListener {
  final HelloWorldActivity activity;

  ModeButtonClickListener(HelloWorldActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    this.activity.toggleMode();
  }
}
