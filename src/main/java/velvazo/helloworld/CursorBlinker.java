/*
 * Blinks MyEditText's caret by posting itself on this handler every 500 ms, flipping caretVisible
 * and asking for a redraw on each tick.
 */
package velvazo.helloworld;

import android.os.Handler;
import android.os.SystemClock;
import android.widget.TextView;

import java.lang.ref.WeakReference;

/**
 * 通过MyEditText的引用实现光标闪烁
 */
final class CursorBlinker extends Handler implements Runnable {
	 final MyEditText activity;
	 private boolean paused;
	 private final WeakReference viewRef;

	public CursorBlinker(MyEditText activity, TextView view) {
		this.activity = activity;
		viewRef = new WeakReference(view);
		activity.caretVisible = false;
	}

	/**
	 * 循环对输入框的插入光标进行闪烁
	 */
	@Override
	public final void run() {
		if (!paused) {
			// Removing any queued copy first keeps at most one pending tick, even if run is also
			// called directly.
			removeCallbacks(this);
			TextView view = (TextView) viewRef.get();
			if (view != null) {
				MyEditText.blinkTick(activity);
				activity.caretVisible = !activity.caretVisible;
				activity.postInvalidate();
			}
			postAtTime(this, SystemClock.uptimeMillis() + 500L);
		}
	}
}
