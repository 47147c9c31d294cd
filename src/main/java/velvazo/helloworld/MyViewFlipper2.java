/*
 * A ViewFlipper with the same swipe paging as MyViewFlipper, but it stores its page under its own
 * key, so the two flippers keep separate pages. ACTION_DOWN records the start point. ACTION_UP
 * checks the horizontal travel against a width-based threshold, animates to the previous or next
 * child and saves the new index. onAttachedToWindow restores that index. The intercept method
 * always returns false, so children keep receiving every event.
 */
package velvazo.helloworld;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ViewFlipper;

public class MyViewFlipper2 extends ViewFlipper {
	Context context;
	public MyViewFlipper2(Context context,AttributeSet attributeSet) {
		super(context, attributeSet);
		this.context = context;
	}
    @Override  
    protected void onAttachedToWindow() {  
        super.onAttachedToWindow();  
        SharedPreferences preferences=PreferenceManager.getDefaultSharedPreferences(context);
    	// The default 0 shows the first child when nothing has been saved yet.
    	int i=preferences.getInt("myViewFlipper2DisplayedChildNumber", 0);
        setDisplayedChild(i);
    }  
	/**
	 * Start of the latest gesture, compared on ACTION_UP.
	 */
	private float downX;
	private float downY;
	
	@SuppressWarnings("unused")
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		float xMove;
		float yMove;
		SharedPreferences.Editor editor;
      switch (ev.getAction()) {
      // 获得现在手指所在位置，并保存随后的变化，可忽略
      case MotionEvent.ACTION_DOWN: {
			downX = ev.getX();
			downY = ev.getY();
          break;
      }
      // 如果当前手指所在位置水平方向大于或小于按下时的位置较大距离，说明要进行切屏
      case MotionEvent.ACTION_UP: {
    	  // Threshold from integer division plus 4: a width of 720 gives 144 + 4 = 148 px.
    	  float MOVE_DISTANCE=getWidth()/5+4;
			xMove = ev.getX();
			yMove = ev.getY();
			TranslateAnimation animation;
			// 从左向右滑,前一屏
			if (xMove - downX > MOVE_DISTANCE) {
				animation = new TranslateAnimation(
						Animation.RELATIVE_TO_SELF, -1.0f,
						Animation.RELATIVE_TO_SELF, 0.0f,
						Animation.RELATIVE_TO_SELF, 0.0f,
						Animation.RELATIVE_TO_SELF, 0.0f);
				animation.setDuration(500);
				animation.setInterpolator(new AccelerateInterpolator());
				setInAnimation(animation);
				// The outgoing child leaves toward the right by one own width.
				animation = new TranslateAnimation(
						Animation.RELATIVE_TO_SELF, 0.0f,
						Animation.RELATIVE_TO_SELF, 1.0f,
						Animation.RELATIVE_TO_SELF, 0.0f,
						Animation.RELATIVE_TO_SELF, 0.0f);
				animation.setDuration(500);
				animation.setInterpolator(new AccelerateInterpolator());
				setOutAnimation(animation);
				showPrevious();
				editor=PreferenceManager.getDefaultSharedPreferences(context).edit();
				int i = getDisplayedChild();
				editor.putInt("myViewFlipper2DisplayedChildNumber", i);
				// Saved synchronously so a later attach restores this page.
				editor.commit();
			} else if (downX - xMove > MOVE_DISTANCE) {
				animation = new TranslateAnimation(
						Animation.RELATIVE_TO_SELF, 1.0f,
						Animation.RELATIVE_TO_SELF, 0.0f,
						Animation.RELATIVE_TO_SELF, 0.0f,
						Animation.RELATIVE_TO_SELF, 0.0f);
				animation.setDuration(500);
				animation.setInterpolator(new AccelerateInterpolator());
				setInAnimation(animation);
				animation = new TranslateAnimation(
						Animation.RELATIVE_TO_SELF, 0.0f,
						Animation.RELATIVE_TO_SELF, -1.0f,
						Animation.RELATIVE_TO_SELF, 0.0f,
						Animation.RELATIVE_TO_SELF, 0.0f);
				animation.setDuration(500);
				animation.setInterpolator(new AccelerateInterpolator());
				setOutAnimation(animation);
				showNext();
				editor=PreferenceManager.getDefaultSharedPreferences(context).edit();
				int i = getDisplayedChild();
				editor.putInt("myViewFlipper2DisplayedChildNumber", i);
				// Movements within the threshold in either direction change nothing and save
				// nothing.
				editor.commit();
			}
		break;
      }
      }
      // Never intercepts; the swipe is observed while the children still handle the touch.
      return false;
	}
}
