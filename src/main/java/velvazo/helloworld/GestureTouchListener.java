/*
 * Touch handler that forwards every touch event on its view to a GestureDetector, so gesture
 * callbacks such as double tap can fire.
 */
package velvazo.helloworld;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

final class GestureTouchListener
        implements View.OnTouchListener {
  final HelloWorldActivity activity;
  private final GestureDetector detector;

  GestureTouchListener(HelloWorldActivity activity, GestureDetector detector) {
    this.activity = activity;
    this.detector = detector;
  }

  @Override
  public final boolean onTouch(View view, MotionEvent event) {
    // The detector's result is the return value, so the event counts as handled only when the
    // detector consumed it.
    return this.detector.onTouchEvent(event);
  }
}
