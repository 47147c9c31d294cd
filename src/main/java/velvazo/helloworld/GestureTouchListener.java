package velvazo.helloworld;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

final class GestureTouchListener
        implements View.OnTouchListener {
  final HelloWorldActivity activity;
  private final GestureDetector detector;

  GestureTouchListener(HelloWorldActivity paramHelloWorldActivity, GestureDetector paramGestureDetector) {
    this.activity = paramHelloWorldActivity;
    this.detector = paramGestureDetector;
  }

  @Override
  public final boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
    return this.detector.onTouchEvent(paramMotionEvent);
  }
}
