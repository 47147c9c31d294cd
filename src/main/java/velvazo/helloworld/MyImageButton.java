/*
 * An image key that, on each press down, reads the default preferences and, when key vibration is
 * on, calls HelloWorldActivity.am.vibrate with the chosen length.
 */
package velvazo.helloworld;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageButton;

/**
 * Image key, the twin of MyButton: it vibrates on touch when the vibration setting is on.
 */
public class MyImageButton extends ImageButton {

	public MyImageButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The base class handles the touch first, and its result is returned unchanged.
		boolean b = super.onTouchEvent(event);
		// Any failure, such as a length that is not a number, is printed and ignored, so the touch
		// result still comes back.
		try {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
				// The setting is text; the number before the first space is passed on, e.g. "30
				// ms" gives 30.
				String[] vibrateTimeString = preferences.getString("vibration_length_list_preference", "30 ms").split(" ");
				if (preferences.getBoolean("button_vibration_check_box", false)) {
					HelloWorldActivity.am.vibrate(Integer.valueOf(vibrateTimeString[0]));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return b;
	}
}
