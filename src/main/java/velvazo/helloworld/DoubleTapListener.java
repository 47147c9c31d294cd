/*
 * Gesture callback that toggles the keypad view on each double tap and keeps the activity's
 * keypadVisible flag in step with it. When it hides the keypad it shows a short toast, reusing the
 * activity's single Toast so repeated double taps update one message instead of stacking new ones.
 */
package velvazo.helloworld;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

final class DoubleTapListener extends GestureDetector.SimpleOnGestureListener {
  final HelloWorldActivity activity;

  DoubleTapListener(HelloWorldActivity activity) {
    this.activity = activity;
  }

  @Override
  public final boolean onDoubleTap(MotionEvent motionEvent) {
    super.onDoubleTap(motionEvent);
    if (this.activity.keypadVisible) {
      this.activity.keypadView.setVisibility(View.GONE);
      this.activity.keypadVisible = false;
      if (null == this.activity.toast) {
        this.activity.toast = Toast.makeText(this.activity, this.activity.getResources().getString(R.string.double_tap_to_back), Toast.LENGTH_SHORT);
      } else {
        this.activity.toast.setText(this.activity.getResources().getString(R.string.double_tap_to_back));
      }
      this.activity.toast.show();
    } else {
      this.activity.keypadView.setVisibility(View.VISIBLE);
      this.activity.keypadVisible = true;
    }
    // Returning false reports the double tap as not consumed.
    return false;
  }
}
