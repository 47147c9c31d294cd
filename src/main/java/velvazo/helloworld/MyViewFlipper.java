/*
 * A ViewFlipper that turns pages on horizontal swipes and remembers the shown page in the default
 * shared preferences. onInterceptTouchEvent records the down point. On ACTION_UP it compares the
 * horizontal travel with a width-based threshold, sets slide-in and slide-out animations, moves to
 * the previous or next child and saves the new index. onAttachedToWindow reads that index back, so
 * the page survives the view being recreated. It never intercepts, so child views still get the
 * gesture.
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

public class MyViewFlipper extends ViewFlipper {
	public MyViewFlipper(Context context) {
		super(context);
		this.context = context;
	}

	public MyViewFlipper(Context context, AttributeSet attributeSet){
		super(context, attributeSet);
		this.context = context;
	}

    @Override  
    protected void onAttachedToWindow() {  
        super.onAttachedToWindow();  
        // Uses the same key as the saves below; the default 0 shows the first child.
        SharedPreferences preferences=PreferenceManager.getDefaultSharedPreferences(context);
    	int i=preferences.getInt("myViewFlipperDisplayedChildNumber", 0);
        setDisplayedChild(i);
    }  
	/**
	 * Position of the latest ACTION_DOWN, which ACTION_UP compares against.
	 */
	private float downX;
	private float downY;
	
	Context context;
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		float xMove;
		float yMove;
		SharedPreferences.Editor editor;
		switch (ev.getAction()) {
		// 获得现在手指所在位置，并保存随后的变化，可忽略
   		case MotionEvent.ACTION_DOWN:
   			downX = ev.getX();
   			downY = ev.getY();
			break;
   		// 如果当前手指所在位置水平方向大于或小于按下时的位置较大距离，说明要进行切屏
   		case MotionEvent.ACTION_UP:
   			// Integer division, then plus 4: a width of 1080 gives 216 + 4 = 220 px of travel
   			// needed.
   			float MOVE_DISTANCE=getWidth()/5+4;
   			xMove = ev.getX();
   			yMove = ev.getY();
   			TranslateAnimation animation;
   			// 从左向右滑,前一屏
   			if (xMove - downX > MOVE_DISTANCE) {
   				// The incoming child starts one own width to the left and slides to its place.
   				animation = new TranslateAnimation(
   						Animation.RELATIVE_TO_SELF, -1.0f,
   						Animation.RELATIVE_TO_SELF, 0.0f,
   						Animation.RELATIVE_TO_SELF, 0.0f,
   						Animation.RELATIVE_TO_SELF, 0.0f);
   				animation.setDuration(500);
   				animation.setInterpolator(new AccelerateInterpolator());
   				setInAnimation(animation);
   				// The outgoing child slides one own width to the right.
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
				editor.putInt("myViewFlipperDisplayedChildNumber", i);
				// commit writes synchronously, so the saved index is in place before the next
				// attach reads it.
				editor.commit();
   			} 
   			else if (downX - xMove > MOVE_DISTANCE) {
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
				editor.putInt("myViewFlipperDisplayedChildNumber", i);
				editor.commit();
   			}
   		}
   		// Always false, so the flipper only watches the gesture and never takes it from its
   		// children.
   		return false;
	}
}
