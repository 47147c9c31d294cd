/*
 * An EditText that draws its own blinking caret and notebook-style rule lines, and lets a
 * two-finger pinch resize the text. On API 11 and above, a CursorBlinker posted from the
 * constructor and from onAttachedToWindow drives the caret, and onDraw paints it from
 * caretVisible. onTouchEvent moves the selection to the touched character, using
 * getOffsetForPosition, which clamps the touch point into the text area. The same method tracks
 * pinch span against baseTextSize and referenceTextSize. onDraw collapses any selection to its
 * start after each draw, and long presses and context menus are swallowed.
 */
package velvazo.helloworld;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ContextMenu;
import android.view.MotionEvent;
import android.widget.EditText;

public class MyEditText extends EditText {

    public MyEditText(Context c, AttributeSet a) {
        super(c, a);
        // Field initializers such as baseTextSize and sdkVersion run after super(c, a) returns and
        // before this body, so both already hold their values here.
        System.out.println("初始字体大小为"+baseTextSize);
        mBounds = new Rect();
        caretPaint=new Paint();
        caretPaint.setStyle(Paint.Style.FILL_AND_STROKE);
		caretPaint.setColor(Color.BLACK);
        // From API 11 a CursorBlinker drives the drawn caret; below that the platform cursor is
        // simply kept on.
        if(sdkVersion>=11){
    		blinker=new CursorBlinker(this, this);
    		blinker.post(blinker);
        	System.out.println("textedit oncreate");
        }
        else{
        	setCursorVisible(true);
        }
    }

    private Rect mBounds;
    private Paint caretPaint;
    //根据触点坐标得到其在EditText的位置：即第几个字符
	@Override
	public int getOffsetForPosition(float x, float y) {
		// With no layout yet there is no character to map the point to, so -1 is returned.
		if (getLayout() == null) {
            return -1;
        }
        final int line = getLineAtCoordinate(y);
        final int offset = getOffsetAtCoordinate(line, x);
        return offset;
	}

    public int getLineAtCoordinate(float y) {
        // Converts to layout coordinates: with top padding 10 and scrollY 40, a touch at y = 5
        // becomes -5, is clamped to 0, then becomes 40, and that vertical position picks the line.
        y -= getTotalPaddingTop();
        // Clamp the position to prevent TextView from dispatching negative
        // offsets if the point is below the text's lower bound.
        y = Math.max(0, y);
        y = Math.min(getHeight() - getTotalPaddingBottom() - 1, y);
        y += getScrollY();
        return getLayout().getLineForVertical((int) y);
	}

	private int getOffsetAtCoordinate(int line, float x) {
        // Same conversion horizontally: padding is removed, x is clamped into the content width,
        // and scrollX is added before the offset is looked up on the chosen line.
        x -= getTotalPaddingLeft();
        // Clamp the position to prevent TextView from dispatching negative
        // offsets if the point is outside the text's horizontal bounds.
        x = Math.max(0, x);
        x = Math.min(getWidth() - getTotalPaddingRight() - 1, x);
        x += getScrollX();
        return getLayout().getOffsetForHorizontal(line, x);        
	}
	
	// 去掉弹出菜单
	@Override
	public void onCreateContextMenu(ContextMenu menu) {
	}


	long blinkInterval=500;
	long lastBlinkTime=SystemClock.uptimeMillis();
	/** CursorBlinker's tick: the time of the latest blink. */
	static void blinkTick(MyEditText target) {
		target.lastBlinkTime = SystemClock.uptimeMillis();
	}
	// The caret blinks while the view is in a window; a closed view stops it, so the blinker lets
	// the view go.
	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (blinker != null) {
			// Removing before posting leaves at most one pending blinker run, even after repeated
			// attaches.
			blinker.removeCallbacks(blinker);
			blinker.post(blinker);
		}
	}
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if (blinker != null) {
			// blinker is null below API 11, hence the check.
			blinker.removeCallbacks(blinker);
		}
	}
	@Override
	protected void onDraw(Canvas canvas) {
		final int textHeight=getHeight();
		final int lineHeight=getLineHeight();
		int guideLineHeight=lineHeight;
		// This is always 0 because guideLineHeight starts equal to lineHeight, so the rules sit at
		// each multiple of the line height.
		int lineHeightPadding=lineHeight-guideLineHeight;
		// 文本总行数
		int currentLineAtCoordinate=getLineCount();
		// Draws enough rules to fill the view's height, or one per text line if there are more:
		// height 400 with line height 40 gives 10, but 14 text lines give 14.
		int screenFitLineCount=textHeight/lineHeight;
		if (currentLineAtCoordinate>screenFitLineCount)
			screenFitLineCount=currentLineAtCoordinate;
		// 获取背景的范围
		getLineBounds(0, mBounds);
		// 绘制每行参考线，类似与笔记本写字
		boolean drawLinesInTextArea = PreferenceManager
				.getDefaultSharedPreferences(getContext()).getBoolean(
						"draw_lines_in_text_area_check_box", true);

		// 获取当前行数
		int selectionLine = getLayout().getLineForOffset(getSelectionStart());
		// 当前行的背景范围
		int lineStartY = getLayout().getLineTop(selectionLine);
		// The caret spans from the top of the selection's line to the top of the next line.
		int lineEndY = getLayout().getLineTop(selectionLine + 1);

		caretPaint.setStyle(Paint.Style.STROKE);
		caretPaint.setStrokeWidth(1);
		
		if (drawLinesInTextArea) {
			caretPaint.setColor(0xffb2b2b2);
			for (int i=0;i<screenFitLineCount;i++){
				canvas.drawLine(mBounds.left, guideLineHeight + lineHeightPadding,
						mBounds.right, guideLineHeight + lineHeightPadding,
						caretPaint);
				guideLineHeight += getLineHeight();
			}
		}
		if (sdkVersion>=11){
			if (caretVisible){
				caretPaint.setColor(Color.BLACK);
				// A 1-pixel-wide rectangle at the x of the selection start, drawn before
				// super.onDraw so the text paints over it.
				canvas.drawRect(getLayout().getPrimaryHorizontal(getSelectionStart()),lineStartY,getLayout().getPrimaryHorizontal(getSelectionStart())+1,lineEndY,caretPaint);
			}
		}
		else
			setCursorVisible(true);
		super.onDraw(canvas);
		// onDraw过后把选区收拢到选区起点
		setSelection(getSelectionStart(), getSelectionStart());
	}
	/**
	 * Build.VERSION.SDK is the API level as a string; it is parsed once per instance and gates the
	 * caret and pinch code.
	 */
	final int sdkVersion=Integer.parseInt(Build.VERSION.SDK);
	/**
	 * The caret is drawn only while this is true; a touch-down sets it false.
	 */
	boolean caretVisible=true;
	
	private CursorBlinker blinker;
	@SuppressWarnings("unused")
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean b=super.onTouchEvent(event);
		if (sdkVersion>=11){
			switch (event.getAction()) {
		       case MotionEvent.ACTION_DOWN:
					try {
						Editable editable = getText();
						int curIndex = getOffsetForPosition(event.getX(), event.getY());
						// Moves the caret to the touched character; the cast assumes the text is
						// Spannable.
						Selection.setSelection((Spannable) editable, curIndex);
						// Cancels the pending blink and restarts the blinker with the caret
						// hidden. Any exception in this block is printed and the touch goes on.
						removeCallbacks(blinker);
						caretVisible = false;
						blinker.post(blinker);
		       }catch (Exception e) {
						e.printStackTrace();
					}
					break;
		       case MotionEvent.ACTION_UP:
		          break;
			}
		}
		// Pointer-index accessors such as getX(0) exist from API 5 on.
		if (sdkVersion>4){
			if (event.getPointerCount() == 2) {
				pointer0X = (int) event.getX(0);
		        pointer0Y = (int) event.getY(0);
		        pointer1X = (int) event.getX(1);
		        pointer1Y = (int) event.getY(1);
		        // Distance in pixels between the two fingers.
		        double span = Math.hypot(pointer0X - pointer1X, pointer0Y - pointer1Y);
		        if (!pinching) {
			        pinching = true;
			        // The first two-finger event only records the starting span; no resize happens
			        // yet.
			        pinchSpan = span;
		        } else {
		        	double scale = span - pinchSpan;
		        	// 获取当前字号
		        	float textSize = getTextSize();
		        	// Each 20 px change in span changes the size by 1 px: with base 30, a span
		        	// going from 200 to 300 gives delta 5 and newSize 35.
		        	int delta = (int) Math.round(scale / 20);
		        	float newSize = baseTextSize + delta;
		        	// 如果新的字号在初始字号的1/3至3倍之间，则使用新字号替换原字号
		        	if (newSize > referenceTextSize / 3f && newSize < referenceTextSize * 3f) {
			        	setTextSize(TypedValue.COMPLEX_UNIT_PX, newSize);
		        	}
		        }
			} 
			// 手指松开，重置baseTextSize和pinchSpan
			else {
				// Any event without exactly two pointers ends the pinch, and baseTextSize takes
				// the current size, so the next pinch starts from it.
				pinching = false;
				baseTextSize = getTextSize();
				pinchSpan = 0;
			}
		}
		return b;
	}
	
	
    @Override
	public boolean performLongClick() {
		// Returns true without calling super, so no default long-press action runs.
		return true;
	}
    
	
	private float pointer0X;
	private float pointer0Y;
	private float pointer1X;
	private float pointer1Y;

	/**
	 * Finger distance at the start of the current pinch; it is 0 when no pinch is active.
	 */
	double pinchSpan = 0;
	boolean pinching = false;

	// EditText的基础字号
	float baseTextSize = this.getTextSize();
	/**
	 * Stays at the construction-time size and bounds every pinch result, unlike baseTextSize,
	 * which moves after each pinch.
	 */
	float referenceTextSize=this.getTextSize();

}
