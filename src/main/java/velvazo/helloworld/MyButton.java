/*
 * A Button that paints its own centered label and, after release, draws a pressed-state bitmap
 * over itself that fades out over 600 ms. onTouchEvent stamps pressTime on ACTION_UP and can
 * vibrate on ACTION_DOWN; onDraw reads pressTime to pick the overlay's alpha and keeps posting
 * redraws until the fade ends. updateTextPosition caches the label position in textX and textY
 * whenever the size or text changes. onDraw then draws the label from those cached values after
 * the overlay, so the label stays on top.
 */
package velvazo.helloworld;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Button;

public class MyButton extends Button {
	/**
	 * Label color, captured once in the constructor and reapplied to the text paint on every draw.
	 */
	int textColor;

	/**
	 * Paint for the overlay bitmap; its alpha channel is what makes the fade visible.
	 */
	Paint paint;
	int pressColor;
	// -1 表示没有按下
	long pressTime = -1;
	/**
	 * Left edge and baseline of the label; these hold real values only after updateTextPosition
	 * has run.
	 */
	float textX;
	float textY;
	Context context;

	public MyButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context=context;
		// 字体颜色
		textColor = getCurrentTextColor();
		Resources resources = getResources();
		pressColor = resources.getColor(R.color.green);
		paint = new Paint();
		// 线宽，颜色
		paint.setStyle(Paint.Style.FILL_AND_STROKE);
		paint.setStrokeWidth(2);
		paint.setColor(resources.getColor(R.color.green));
		// 按下时间
		pressTime = -1;
	}

	private void updateTextPosition() {
		// 根据具体的情况设定文字位置
		Paint textPaint = getPaint();
		String text = getText().toString();
		// Centers horizontally: a 200 px wide view with 80 px of text gives textX = 60.
		textX = (getWidth() - textPaint.measureText(text)) / 2.0f;
		// ascent is negative, so this centers the glyph box vertically: height 100, ascent -30 and
		// descent 8 give a baseline of (100 + 30 - 8) / 2 = 61.
		textY = (getHeight() - textPaint.ascent() - textPaint.descent()) / 2.0f;
	}

	private void drawPressFade(int delta, Canvas canvas) {
		// 随着时间的流逝逐渐变淡
		int alpha = 255 - ((delta * 255) / 600);
		// alpha falls linearly from 255 at delta 0 to 0 at delta 600; delta 300 gives 255 -
		// 76500/600 = 255 - 127 = 128 with integer division. The shift moves it into the top byte.
		int a = alpha << 24;
		// Keeps only the RGB part of pressColor and replaces its alpha with the faded one.
		int pressAlphaColor = (pressColor & 0xFFFFFF) | a;
		paint.setColor(pressAlphaColor);
		SharedPreferences preferences = context.getSharedPreferences("mySharedPreferences",
				Context.MODE_PRIVATE);
		int select = Integer.parseInt(preferences.getString("theme_selected_value", "0"));
		Bitmap btnBitmap=((BitmapDrawable)getResources().getDrawable(R.drawable.default_style_button_pressdown)).getBitmap();
		// Scaled to the current view size so the overlay covers the whole button.
		btnBitmap=Bitmap.createScaledBitmap(btnBitmap, getWidth(), getHeight(), true);
		canvas.drawBitmap(btnBitmap, null, new RectF(0,0,getWidth(),getHeight()), paint);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Uses the same clock as pressTime in onTouchEvent, so delta is the number of milliseconds
		// since release.
		long uptime = System.currentTimeMillis();
		if (pressTime != -1) {
			int delta = (int) (uptime - pressTime);
			// Once 600 ms have passed, clearing the marker ends the fade; this frame draws no
			// overlay and posts no further redraw.
			if (delta >= 600) {
				pressTime = -1;
			}
			// 渐隐
			else {
				drawPressFade(delta, canvas);
				// Asks for the next frame in 10 ms, so the fade advances in steps until delta
				// reaches 600.
				postInvalidateDelayed(10);
			}
		}
		// 点击时显示点击效果
		else if (isPressed()) {
			drawPressFade(0, canvas);
		}
		CharSequence text = getText();
		// The label is drawn with the view's own text paint; super.onDraw is not called, so this
		// is where the label gets drawn.
		Paint paint=getPaint();
		paint.setColor(textColor);
		canvas.drawText(text, 0, text.length(), textX, textY, paint);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		updateTextPosition();
	}

	@Override
	protected void onTextChanged(CharSequence text, int start,
			int lengthBefore, int lengthAfter) {
		updateTextPosition();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The superclass handles click dispatch first, and its result is returned unchanged.
		boolean b = super.onTouchEvent(event);
		try {
			switch (event.getAction()) {
		
			// 根据是否开启按钮震动反馈选项和设定的震动时间长度，进行震动
			case MotionEvent.ACTION_DOWN:
				SharedPreferences preferences=PreferenceManager.getDefaultSharedPreferences(getContext());
				Boolean vibratorFeedbackMode=preferences.getBoolean("button_vibration_check_box", false);
				// A value such as "30 ms" is split at spaces and its first part becomes the length
				// in ms, so "30 ms" gives 30. A non-numeric first part throws; the catch below
				// then skips both the vibration and the invalidate.
				String[] vibrateTimeString=preferences.getString("vibration_length_list_preference", "30 ms").split(" ");
				int vibrateTimeLength = Integer.valueOf(vibrateTimeString[0]);
				if(vibratorFeedbackMode){
					HelloWorldActivity.am.vibrate(vibrateTimeLength);
				}
				invalidate();
				break;
			case MotionEvent.ACTION_UP:
				// 提起后开始显示淡出效果
				pressTime = System.currentTimeMillis();
				invalidate();
				break;
			case MotionEvent.ACTION_CANCEL:
				invalidate();
				break;
			default:
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return b;
	}
}
