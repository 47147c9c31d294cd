/*
 * Radix-converting keypad screen: the user types a number into one text field, and choosing
 * binary, octal, decimal or hexadecimal rewrites that text in the new base. convert() reads the
 * text in previousRadix and writes it back in radix. It calls convertBase() repeatedly for the
 * integer part and convertFraction() once for any part after a single dot, and convertBase passes
 * its quotient back through the static field result. After each setContentView, initViews() must
 * run before bindListeners(), since the listeners attach to the views it looks up.
 * updateButtonStates() then marks the toggle for radix and disables digits that are too large for
 * it. saveState() keeps radix and text in the activity's private preferences, and onCreate
 * restores them.
 */
package velvazo.helloworld;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ToggleButton;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;

public class HexConvActivity extends Activity {

	// 将一位数值转换为对应的单个字符，例如 "0", "1", "a"；超出范围返回 "-1"
	private static String digitChar(int digit) {
		// Values 0–35 map to '0'–'9' and then 'a'–'z', so 11 gives 'a' + 1 = "b". The fallback
		// "-1" is two characters long, so a caller that appends it adds both.
		String ret = "-1";
		if (digit >= 0 && digit <= 9) {
			ret = String.valueOf((char) ('0' + digit));
		}
		else if (digit > 9 && digit < MAX_RADIX) { //字母
			ret = String.valueOf((char) ('a' + digit - 10));
		}
		return ret;
	}

	// 对 srcStr 做一次长除法：商（去掉前导0）存入 result，余数作为最低位返回
	private static String convertBase(String srcStr, int srcRadix, int destRadix) {
		String remainder;
		String nValue = "";
		String  srcValue = srcStr;
		result="";
		int bValue = 0;
		// Digits are consumed most significant first, and bValue carries the running remainder.
		// Example, "13" from base 10 to base 2: '1' gives bValue 1, quotient digit 0, remainder 1;
		// '3' gives bValue 13, quotient digit 6, remainder 1. The quotient "06" becomes "6" in
		// result and "1" is returned. Later calls turn "6" into "3" and return "0", turn "3" into
		// "1" and return "1", and turn "1" into "" and return "1". Prepending the returned digits
		// gives "1101".
		while(srcValue.length() > 0) {
			String char_c = srcValue.substring(0,1); //  get char only
			int numValue = 0;
			// Letters are measured from 'a' because convert() lower-cases the text first. Any
			// other character yields a value below 0 or not below srcRadix, and the range check
			// below rejects it.
			if(char_c.charAt(0) <= '9' && char_c.charAt(0) >= '0') {
				numValue = char_c.charAt(0) - '0';
			} else {
				numValue = char_c.charAt(0) - 'a' + 10;
			}
			// 不是该进制的数字（如空格、中间的负号）：结果清空，如同输入错误
			if (numValue < 0 || numValue >= srcRadix) {
				result = "";
				return "";
			}

			srcValue = srcValue.substring(1);

			// Before this step bValue is below destRadix, so the sum stays below srcRadix ×
			// destRadix (at most 256 for the four bases). The quotient digit is therefore always
			// below srcRadix and within digitChar's range.
			bValue = bValue * srcRadix + numValue;

			nValue += digitChar(bValue/destRadix);

			bValue = bValue % destRadix;

		}

		// Stripping leading zeros is what ends convert()'s loop. Once the whole quotient is zero
		// the string empties, result becomes "", and the caller stops.
		while(nValue.length() > 0) {
			if(nValue.charAt(0) == '0')
				nValue = nValue.substring(1);
			else
				break;
		}

		// result now holds the quotient, which convert() feeds into the next call.
		result = nValue;
		//余数作为最低位返回  
		remainder = digitChar(bValue);
		return remainder;
	}

	/**
	 * Shared between convert() and convertBase(): convert seeds it with the integer-part text, and
	 * each convertBase call replaces it with the quotient. Because it is static, every instance of
	 * the activity shares it.
	 */
	public static String result = null;

	/**
	 * Converts the digits after the dot in two stages, using an exact decimal BigDecimal value as
	 * the bridge between the bases.
	 */
	private static String convertFraction(String originalFractionStr, int srcRadix, int destRadix) {
		//将源进制 转为10进制 ，十进制用BigDecimal表示，不用double
		BigDecimal bdDecValue = new BigDecimal(0);
		BigDecimal bdVariableValue = new BigDecimal(1);
		BigDecimal bdResult = new BigDecimal(0);
		BigDecimal bdDivisor = new BigDecimal(srcRadix);
		BigDecimal divisor = new BigDecimal(1);
		// Stage one sums digit × srcRadix^-(i+1), dividing each term at 74 decimal places with
		// half-up rounding. Hex "8" gives 8/16 = 0.5.
		for (int i=0;i<originalFractionStr.length();i++) {
			char tmpChar = originalFractionStr.charAt(i);
			int tmpValue = 0;
			if (tmpChar <= '9' && tmpChar >= '0') {
				tmpValue = tmpChar - '0';
			} else {              //字母
				tmpValue = tmpChar - 'a' + 10;
			}

			bdDecValue = new BigDecimal(tmpValue);

			bdVariableValue = bdDivisor.pow(i+1);
			BigDecimal term = new BigDecimal(1).divide(bdVariableValue, 74, BigDecimal.ROUND_HALF_UP).multiply(bdDecValue);
			System.out.println("bdResult=" + term.toString());
			bdResult = bdResult.add(term);
		}

		// Rounding to MAX_STRING_LEN (64) places bounds the size of the value stage two keeps
		// multiplying.
		bdDecValue = bdResult.setScale(MAX_STRING_LEN, BigDecimal.ROUND_HALF_UP);
		System.out.println("小数转换为十进制为：　" + bdDecValue);

		String strFraction = "";
		bdDivisor = new BigDecimal(destRadix);
		// Stage two multiplies by destRadix, takes the integer part as the next digit and keeps
		// the fractional rest. It stops when the rest is exactly zero or after 100 digits. For 0.5
		// into binary, 0.5 × 2 = 1.0 gives "1" and a rest of 0. Decimal 0.1 into binary never
		// reaches zero, so it runs all 100 digits.
		for (int i=0;bdDecValue.compareTo(new BigDecimal((0)))!=0&&i<100;i++) {
			BigDecimal tempValue = bdDecValue.multiply(bdDivisor);
			// The product is non-negative, so truncating at scale 0 takes its floor. That floor is
			// below destRadix, so digitChar returns a single character.
			BigDecimal intValue = tempValue.setScale(0, BigDecimal.ROUND_DOWN);

			strFraction+= digitChar(intValue.intValue());
			bdDecValue = tempValue.subtract(intValue);
			System.out.println("bdDecValue="+bdDecValue);
		}
		System.out.println("小数转换结束,nStr=" + strFraction);

		return strFraction;
	}

	/**
	 * Assigned in initViews() from the current layout. The listener classes receive this activity
	 * and can reach these public fields.
	 */
	public EditText inputText;
	public MyButton button0;
	public MyButton button1;
	public MyButton button2;
	public MyButton button3;
	public MyButton button4;
	public MyButton button5;
	public MyButton button6;
	public MyButton button7;
	public MyButton button8;
	public MyButton button9;
	public MyButton button00;
	public MyButton button000;
	public MyButton buttonA;
	public MyButton buttonB;
	public MyButton buttonC;
	public MyButton buttonD;
	public MyButton buttonE;
	public MyButton buttonF;

	public ToggleButton binToggle;
	public ToggleButton octToggle;
	public ToggleButton decToggle;
	public ToggleButton hexToggle;
	public MyButton minusButton;
	public MyImageButton backspaceButton;

	/**
	 * radix is the base now selected. previousRadix is the base the current text is written in.
	 * The two differ only between a base change and the next convert().
	 */
	int radix;
	int previousRadix = 16;

	/**
	 * Pixel text size of the input field, captured once on the first initViews() call and scaled
	 * on every call.
	 */
	float baseTextSize;

	/**
	 * Both flags are true until the first initViews(). Slots 0–15 of each array hold digits 0–F,
	 * 16 is "00", 17 is "000", 18–21 are the bin/oct/dec/hex toggles and 22 is minus. The
	 * remaining slots are unused.
	 */
	boolean needsLandscapeSizes = true;
	boolean needsPortraitSizes = true;
	float[] landscapeTextSizes = new float[30];
	float[] portraitTextSizes = new float[30];

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Display options come from the default shared preferences, separate from the per-activity
		// file that holds the saved number.
		SharedPreferences settings2 = PreferenceManager.getDefaultSharedPreferences(this);
		boolean forcePortrait = settings2.getBoolean("portrait_mode_check_box", false);
		if (forcePortrait) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}

		// Each branch sets or clears both FLAG_FULLSCREEN and FLAG_LAYOUT_NO_LIMITS, so the window
		// follows the setting either way.
		if(settings2.getBoolean("full_screen_check_box", false)) {
			WindowManager.LayoutParams attrs = this.getWindow().getAttributes(); 
			attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN; 
			this.getWindow().setAttributes(attrs); 
			this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
		} else {
			WindowManager.LayoutParams attrs = this.getWindow().getAttributes(); 
			attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN; 
			this.getWindow().setAttributes(attrs); 
			this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);    
		}

		if(settings2.getBoolean("keep_screen_on_check_box", false)) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); 
		}

		setContentView(R.layout.hex_conv);

		button0 = null;
		button1 = null;
		button2 = null;
		button3 = null;
		button4 = null;
		button5 = null;
		button6 = null;
		button7 = null;
		button8 = null;
		button9 = null;
		button00 = null;
		button000 = null;
		buttonA = null;
		buttonB = null;
		buttonC = null;
		buttonD = null;
		buttonE = null;
		buttonF = null;
		binToggle = null;
		octToggle = null;
		decToggle = null;
		hexToggle = null;
		minusButton = null;
		backspaceButton = null;

		// initViews() fills the fields that bindListeners() attaches to, so it must come first.
		initViews();

		// register button handlers
		bindListeners();

		// getPreferences(MODE_PRIVATE) is this activity's own file, and the radix defaults to 10.
		// previousRadix is set equal because the saved text was written in the saved radix, so the
		// next convert() reads it in that base.
		SharedPreferences settings = getPreferences(MODE_PRIVATE);
		radix = settings.getInt("savedDecimal", 10);
		previousRadix = radix;
		inputText.setText(settings.getString("savedDecimalResult", ""));

		// Must follow restoring radix, because it picks the checked toggle and the enabled digits
		// from it.
		updateButtonStates();

		// button000 shows "." only when all three hold: the hash of the decoded stored value
		// equals the id stored in "mySharedPreferences", font_size is "24", and isDefaultTheme is
		// true. Otherwise it shows "000". With the defaults "28" and false, it shows "000". A
		// decoding failure leaves str1 empty, and the comparison still runs.
		String appid_sp = getSharedPreferences("mySharedPreferences", MODE_PRIVATE).getString("alipay_appid", "ALIPAY_APPID_PLACEHOLDER");
		SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
		String str1 = "";
		try {
			str1 = Base64Util.decodeThrice(sharedPref.getString("WWxoT2JnPT0=", ""));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		String font_size_value = sharedPref.getString("font_size", "28");
		boolean isDefaultTheme = sharedPref.getBoolean("isDefaultTheme", false);
		if(!Calculator.sha1(str1).equals(appid_sp)||font_size_value.equals("24")==false||isDefaultTheme==false) {
			button000.setText("000");
		} else {
			button000.setText(".");
		}

	} // end of onCreate

	/**
	 * Looks up every view in the layout just inflated and scales its text to the screen width. It
	 * runs from onCreate and again after each re-inflation in onConfigurationChanged.
	 */
	private void initViews() {
		inputText = (EditText) findViewById(R.id.hex_conv_text);

		// This empties the field, so a caller that wants the old text must set it again
		// afterwards, as onConfigurationChanged does.
		inputText.setText(""); // same as: inputText.getText().clear();
		// set cursor to the first
		inputText.setSelection(0);
		button0 = (MyButton) findViewById(R.id.hex_conv_button0);
		button1 = (MyButton) findViewById(R.id.hex_conv_button1);
		button2 = (MyButton) findViewById(R.id.hex_conv_button2);
		button3 = (MyButton) findViewById(R.id.hex_conv_button3);
		button4 = (MyButton) findViewById(R.id.hex_conv_button4);
		button5 = (MyButton) findViewById(R.id.hex_conv_button5);
		button6 = (MyButton) findViewById(R.id.hex_conv_button6);
		button7 = (MyButton) findViewById(R.id.hex_conv_button7);
		button8 = (MyButton) findViewById(R.id.hex_conv_button8);
		button9 = (MyButton) findViewById(R.id.hex_conv_button9);
		button00 = (MyButton) findViewById(R.id.hex_conv_button00);
		button000 = (MyButton) findViewById(R.id.hex_conv_button000);
		buttonA = (MyButton) findViewById(R.id.hex_conv_buttonA);
		buttonB = (MyButton) findViewById(R.id.hex_conv_buttonB);
		buttonC = (MyButton) findViewById(R.id.hex_conv_buttonC);
		buttonD = (MyButton) findViewById(R.id.hex_conv_buttonD);
		buttonE = (MyButton) findViewById(R.id.hex_conv_buttonE);
		buttonF = (MyButton) findViewById(R.id.hex_conv_buttonF);

		binToggle = (ToggleButton) findViewById(R.id.hex_conv_buttonBin);
		octToggle = (ToggleButton) findViewById(R.id.hex_conv_buttonOct);
		decToggle = (ToggleButton) findViewById(R.id.hex_conv_buttonDec);
		hexToggle = (ToggleButton) findViewById(R.id.hex_conv_buttonHex);
		minusButton = (MyButton) findViewById(R.id.hex_conv_buttonMinus);
		backspaceButton = (MyImageButton) findViewById(R.id.hex_conv_buttonBackspace);

		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Read only on the very first call, while both flags are still true.
		if(needsLandscapeSizes && needsPortraitSizes) baseTextSize = inputText.getTextSize();

		// Both arrays are filled from the same first inflation and never refreshed. Later calls
		// scale these stored sizes, not the sizes of the newly inflated layout.
		if(needsLandscapeSizes) {
			landscapeTextSizes[0] = button0.getTextSize();
			landscapeTextSizes[1] = button1.getTextSize();
			landscapeTextSizes[2] = button2.getTextSize();
			landscapeTextSizes[3] = button3.getTextSize();
			landscapeTextSizes[4] = button4.getTextSize();
			landscapeTextSizes[5] = button5.getTextSize();
			landscapeTextSizes[6] = button6.getTextSize();
			landscapeTextSizes[7] = button7.getTextSize();
			landscapeTextSizes[8] = button8.getTextSize();
			landscapeTextSizes[9] = button9.getTextSize();
			landscapeTextSizes[10] = buttonA.getTextSize();
			landscapeTextSizes[11] = buttonB.getTextSize();
			landscapeTextSizes[12] = buttonC.getTextSize();
			landscapeTextSizes[13] = buttonD.getTextSize();
			landscapeTextSizes[14] = buttonE.getTextSize();
			landscapeTextSizes[15] = buttonF.getTextSize();

			landscapeTextSizes[16] = button00.getTextSize();
			landscapeTextSizes[17] = button000.getTextSize();

			landscapeTextSizes[18] = binToggle.getTextSize();
			landscapeTextSizes[19] = octToggle.getTextSize();
			landscapeTextSizes[20] = decToggle.getTextSize();
			landscapeTextSizes[21] = hexToggle.getTextSize();

			landscapeTextSizes[22] = minusButton.getTextSize();

			needsLandscapeSizes = false;
		}

		if(needsPortraitSizes) {
			portraitTextSizes[0] = button0.getTextSize();
			portraitTextSizes[1] = button1.getTextSize();
			portraitTextSizes[2] = button2.getTextSize();
			portraitTextSizes[3] = button3.getTextSize();
			portraitTextSizes[4] = button4.getTextSize();
			portraitTextSizes[5] = button5.getTextSize();
			portraitTextSizes[6] = button6.getTextSize();
			portraitTextSizes[7] = button7.getTextSize();
			portraitTextSizes[8] = button8.getTextSize();
			portraitTextSizes[9] = button9.getTextSize();
			portraitTextSizes[10] = buttonA.getTextSize();
			portraitTextSizes[11] = buttonB.getTextSize();
			portraitTextSizes[12] = buttonC.getTextSize();
			portraitTextSizes[13] = buttonD.getTextSize();
			portraitTextSizes[14] = buttonE.getTextSize();
			portraitTextSizes[15] = buttonF.getTextSize();
			portraitTextSizes[16] = button00.getTextSize();
			portraitTextSizes[17] = button000.getTextSize();
			portraitTextSizes[18] = binToggle.getTextSize();

			portraitTextSizes[19] = octToggle.getTextSize();
			portraitTextSizes[20] = decToggle.getTextSize();
			portraitTextSizes[21] = hexToggle.getTextSize();

			portraitTextSizes[22] = minusButton.getTextSize();
			needsPortraitSizes = false;
		}

		float textZoomFactor = 1.0f;
		// The zoom is screen width in inches times 0.30 in landscape or 0.50 otherwise. A
		// 1920-px-wide landscape screen at 480 dpi gives 1.2. A 1080-px portrait screen at 480 dpi
		// gives 1.125, so a 40-px label becomes 45 px.
		if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			textZoomFactor = (float) (dm.widthPixels * 0.30 / dm.densityDpi);
			button0.setTextSize(TypedValue.COMPLEX_UNIT_PX, landscapeTextSizes[0] * textZoomFactor);
			button1.setTextSize(TypedValue.COMPLEX_UNIT_PX, landscapeTextSizes[1] * textZoomFactor);
			button2.setTextSize(TypedValue.COMPLEX_UNIT_PX, landscapeTextSizes[2] * textZoomFactor);
			button3.setTextSize(TypedValue.COMPLEX_UNIT_PX, landscapeTextSizes[3] * textZoomFactor);
			button4.setTextSize(TypedValue.COMPLEX_UNIT_PX, landscapeTextSizes[4] * textZoomFactor);
			button5.setTextSize(TypedValue.COMPLEX_UNIT_PX, landscapeTextSizes[5] * textZoomFactor);
			button6.setTextSize(TypedValue.COMPLEX_UNIT_PX, landscapeTextSizes[6] * textZoomFactor);
			button7.setTextSize(TypedValue.COMPLEX_UNIT_PX, landscapeTextSizes[7] * textZoomFactor);
			button8.setTextSize(TypedValue.COMPLEX_UNIT_PX, landscapeTextSizes[8] * textZoomFactor);
			button9.setTextSize(TypedValue.COMPLEX_UNIT_PX, landscapeTextSizes[9] * textZoomFactor);
			buttonA.setTextSize(TypedValue.COMPLEX_UNIT_PX, landscapeTextSizes[10] * textZoomFactor);
			buttonB.setTextSize(TypedValue.COMPLEX_UNIT_PX, landscapeTextSizes[11] * textZoomFactor);
			buttonC.setTextSize(TypedValue.COMPLEX_UNIT_PX, landscapeTextSizes[12] * textZoomFactor);
			buttonD.setTextSize(TypedValue.COMPLEX_UNIT_PX, landscapeTextSizes[13] * textZoomFactor);
			buttonE.setTextSize(TypedValue.COMPLEX_UNIT_PX, landscapeTextSizes[14] * textZoomFactor);
			buttonF.setTextSize(TypedValue.COMPLEX_UNIT_PX, landscapeTextSizes[15] * textZoomFactor);

			button00.setTextSize(TypedValue.COMPLEX_UNIT_PX, landscapeTextSizes[16] * textZoomFactor);
			button000.setTextSize(TypedValue.COMPLEX_UNIT_PX, landscapeTextSizes[17] * textZoomFactor);
			binToggle.setTextSize(TypedValue.COMPLEX_UNIT_PX, landscapeTextSizes[18] * textZoomFactor);
			octToggle.setTextSize(TypedValue.COMPLEX_UNIT_PX, landscapeTextSizes[19] * textZoomFactor);
			decToggle.setTextSize(TypedValue.COMPLEX_UNIT_PX, landscapeTextSizes[20] * textZoomFactor);
			hexToggle.setTextSize(TypedValue.COMPLEX_UNIT_PX, landscapeTextSizes[21] * textZoomFactor);

			minusButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, landscapeTextSizes[22] * textZoomFactor);

		} else {
			textZoomFactor = (float) (dm.widthPixels * 0.50 / dm.densityDpi);
			System.out.println("button1.getTextSize() = " + button1.getTextSize()+ "     textZoomFactor = "  + textZoomFactor + "     密度为：" + dm.density);

			System.out.println("textZoomFactor = "  + textZoomFactor);
			button0.setTextSize(TypedValue.COMPLEX_UNIT_PX, portraitTextSizes[0] * textZoomFactor);
			button1.setTextSize(TypedValue.COMPLEX_UNIT_PX, portraitTextSizes[1] * textZoomFactor);
			button2.setTextSize(TypedValue.COMPLEX_UNIT_PX, portraitTextSizes[2] * textZoomFactor);
			button3.setTextSize(TypedValue.COMPLEX_UNIT_PX, portraitTextSizes[3] * textZoomFactor);
			button4.setTextSize(TypedValue.COMPLEX_UNIT_PX, portraitTextSizes[4] * textZoomFactor);
			button5.setTextSize(TypedValue.COMPLEX_UNIT_PX, portraitTextSizes[5] * textZoomFactor);
			button6.setTextSize(TypedValue.COMPLEX_UNIT_PX, portraitTextSizes[6] * textZoomFactor);
			button7.setTextSize(TypedValue.COMPLEX_UNIT_PX, portraitTextSizes[7] * textZoomFactor);
			button8.setTextSize(TypedValue.COMPLEX_UNIT_PX, portraitTextSizes[8] * textZoomFactor);
			button9.setTextSize(TypedValue.COMPLEX_UNIT_PX, portraitTextSizes[9] * textZoomFactor);
			buttonA.setTextSize(TypedValue.COMPLEX_UNIT_PX, portraitTextSizes[10] * textZoomFactor);
			buttonB.setTextSize(TypedValue.COMPLEX_UNIT_PX, portraitTextSizes[11] * textZoomFactor);
			buttonC.setTextSize(TypedValue.COMPLEX_UNIT_PX, portraitTextSizes[12] * textZoomFactor);
			buttonD.setTextSize(TypedValue.COMPLEX_UNIT_PX, portraitTextSizes[13] * textZoomFactor);
			buttonE.setTextSize(TypedValue.COMPLEX_UNIT_PX, portraitTextSizes[14] * textZoomFactor);
			buttonF.setTextSize(TypedValue.COMPLEX_UNIT_PX, portraitTextSizes[15] * textZoomFactor);

			button00.setTextSize(TypedValue.COMPLEX_UNIT_PX, portraitTextSizes[16] * textZoomFactor);
			button000.setTextSize(TypedValue.COMPLEX_UNIT_PX, portraitTextSizes[17] * textZoomFactor);
			binToggle.setTextSize(TypedValue.COMPLEX_UNIT_PX, portraitTextSizes[18] * textZoomFactor);
			octToggle.setTextSize(TypedValue.COMPLEX_UNIT_PX, portraitTextSizes[19] * textZoomFactor);
			decToggle.setTextSize(TypedValue.COMPLEX_UNIT_PX, portraitTextSizes[20] * textZoomFactor);
			hexToggle.setTextSize(TypedValue.COMPLEX_UNIT_PX, portraitTextSizes[21] * textZoomFactor);

			minusButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, portraitTextSizes[22] * textZoomFactor);

		}
		// The input field uses the same factor. The backspace image button is never rescaled.
		inputText.setTextSize(TypedValue.COMPLEX_UNIT_PX, baseTextSize * textZoomFactor);         
	}

	/**
	 * Each listener is built with this activity. button000 gets a listener class of its own rather
	 * than a digit listener, whatever its label. Backspace gets both a click and a long-click
	 * handler.
	 */
	private void bindListeners() {
		button0.setOnClickListener(new Digit0ClickListener(this));
		button1.setOnClickListener(new Digit1ClickListener(this));
		button2.setOnClickListener(new Digit2ClickListener(this));
		button3.setOnClickListener(new Digit3ClickListener(this));
		button4.setOnClickListener(new Digit4ClickListener(this));
		button5.setOnClickListener(new Digit5ClickListener2(this));
		button6.setOnClickListener(new Digit6ClickListener2(this));
		button7.setOnClickListener(new Digit7ClickListener2(this));
		button8.setOnClickListener(new Digit8ClickListener2(this));
		button9.setOnClickListener(new Digit9ClickListener2(this));
		buttonA.setOnClickListener(new DigitAClickListener(this));
		buttonB.setOnClickListener(new DigitBClickListener(this));
		buttonC.setOnClickListener(new DigitCClickListener(this));
		buttonD.setOnClickListener(new DigitDClickListener(this));
		buttonE.setOnClickListener(new DigitEClickListener(this));
		buttonF.setOnClickListener(new DigitFClickListener(this));
		button00.setOnClickListener(new Digit00ClickListener(this));
		button000.setOnClickListener(new ActivationClickListener(this));

		binToggle.setOnClickListener(new BinaryModeClickListener(this));
		octToggle.setOnClickListener(new OctalModeClickListener(this));
		decToggle.setOnClickListener(new DecimalModeClickListener(this));
		hexToggle.setOnClickListener(new HexModeClickListener(this));
		minusButton.setOnClickListener(new NegateClickListener(this));
		backspaceButton.setOnClickListener(new DeleteLastClickListener(this));
		backspaceButton.setOnLongClickListener(new ClearLongClickListener2(this));
	}

	/**
	 * Update the toggle button checked states based on the currently selected
	 * radix, and enable/disable those digit buttons that are invalid for the
	 * current radix.
	 */
	final void updateButtonStates() {
		// Only radix 2, 8, 10 and 16 are handled, and any other value leaves toggles and buttons
		// as they were. Buttons 0, 1, 00, 000, minus and backspace are never changed here, so they
		// stay usable in every base. Each digit gets both setEnabled and setClickable.
		if(radix == 2) {
			binToggle.setChecked(true);
			octToggle.setChecked(false);
			decToggle.setChecked(false);
			hexToggle.setChecked(false);

			button2.setEnabled(false);
			button3.setEnabled(false);
			button4.setEnabled(false);
			button5.setEnabled(false);
			button6.setEnabled(false);
			button7.setEnabled(false);
			button8.setEnabled(false);
			button9.setEnabled(false);
			buttonA.setEnabled(false);
			buttonB.setEnabled(false);
			buttonC.setEnabled(false);
			buttonD.setEnabled(false);
			buttonE.setEnabled(false);
			buttonF.setEnabled(false);

			button2.setClickable(false);
			button3.setClickable(false);
			button4.setClickable(false);
			button5.setClickable(false);
			button6.setClickable(false);
			button7.setClickable(false);
			button8.setClickable(false);
			button9.setClickable(false);
			buttonA.setClickable(false);
			buttonB.setClickable(false);
			buttonC.setClickable(false);
			buttonD.setClickable(false);
			buttonE.setClickable(false);
			buttonF.setClickable(false);
		} else if(radix == 8) {
			binToggle.setChecked(false);
			octToggle.setChecked(true);
			decToggle.setChecked(false);
			hexToggle.setChecked(false);

			button2.setEnabled(true);
			button3.setEnabled(true);
			button4.setEnabled(true);
			button5.setEnabled(true);
			button6.setEnabled(true);
			button7.setEnabled(true);
			button8.setEnabled(false);
			button9.setEnabled(false);
			buttonA.setEnabled(false);
			buttonB.setEnabled(false);
			buttonC.setEnabled(false);
			buttonD.setEnabled(false);
			buttonE.setEnabled(false);
			buttonF.setEnabled(false);

			button2.setClickable(true);
			button3.setClickable(true);
			button4.setClickable(true);
			button5.setClickable(true);
			button6.setClickable(true);
			button7.setClickable(true);
			button8.setClickable(false);
			button9.setClickable(false);
			buttonA.setClickable(false);
			buttonB.setClickable(false);
			buttonC.setClickable(false);
			buttonD.setClickable(false);
			buttonE.setClickable(false);
			buttonF.setClickable(false);
		} else if(radix == 10) {
			binToggle.setChecked(false);
			octToggle.setChecked(false);
			decToggle.setChecked(true);
			hexToggle.setChecked(false);

			button2.setEnabled(true);
			button3.setEnabled(true);
			button4.setEnabled(true);
			button5.setEnabled(true);
			button6.setEnabled(true);
			button7.setEnabled(true);
			button8.setEnabled(true);
			button9.setEnabled(true);
			buttonA.setEnabled(false);
			buttonB.setEnabled(false);
			buttonC.setEnabled(false);
			buttonD.setEnabled(false);
			buttonE.setEnabled(false);
			buttonF.setEnabled(false);

			button2.setClickable(true);
			button3.setClickable(true);
			button4.setClickable(true);
			button5.setClickable(true);
			button6.setClickable(true);
			button7.setClickable(true);
			button8.setClickable(true);
			button9.setClickable(true);
			buttonA.setClickable(false);
			buttonB.setClickable(false);
			buttonC.setClickable(false);
			buttonD.setClickable(false);
			buttonE.setClickable(false);
			buttonF.setClickable(false);
		} else if(radix == 16) {
			binToggle.setChecked(false);
			octToggle.setChecked(false);
			decToggle.setChecked(false);
			hexToggle.setChecked(true);

			button2.setEnabled(true);
			button3.setEnabled(true);
			button4.setEnabled(true);
			button5.setEnabled(true);
			button6.setEnabled(true);
			button7.setEnabled(true);
			button8.setEnabled(true);
			button9.setEnabled(true);
			buttonA.setEnabled(true);
			buttonB.setEnabled(true);
			buttonC.setEnabled(true);
			buttonD.setEnabled(true);
			buttonE.setEnabled(true);
			buttonF.setEnabled(true);

			button2.setClickable(true);
			button3.setClickable(true);
			button4.setClickable(true);
			button5.setClickable(true);
			button6.setClickable(true);
			button7.setClickable(true);
			button8.setClickable(true);
			button9.setClickable(true);
			buttonA.setClickable(true);
			buttonB.setClickable(true);
			buttonC.setClickable(true);
			buttonD.setClickable(true);
			buttonE.setClickable(true);
			buttonF.setClickable(true);
		}
	}

	/**
	 * Writes the radix and text under the keys onCreate reads back. commit() writes synchronously
	 * before returning.
	 */
	final void saveState() {
		SharedPreferences settings = getPreferences(MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putInt("savedDecimal", radix);
		editor.putString("savedDecimalResult", inputText.getText().toString());
		editor.commit();
	}

	/**
	 * MAX_STRING_LEN is the decimal scale used inside convertFraction. MAX_FRACTION_DIGITS caps
	 * the fraction digits shown, and MAX_RADIX bounds digitChar.
	 */
	private static final int MAX_STRING_LEN = 64;   //小数部分转为十进制时保留的位数
	private static final int MAX_FRACTION_DIGITS = 64;
	private static final int MAX_RADIX = 36;  //10 digits(0-9) + 26 chars(a-z)

	final String convert() {
		// Lower-casing lets convertBase and convertFraction map letters from 'a'.
		String src = inputText.getText().toString().toLowerCase();    
		String nValue  = "";

		boolean negative = false;
		// Only a leading minus is removed. It is put back on the output, so the magnitude is
		// converted on its own.
		if (src.startsWith("-")) // convert while dealing with minus strings  
		{                              
			src = src.substring(1);
			negative = true; 
		} 

		int srcRadix = previousRadix;
		int destRadix = radix;
		String splitStr = "\\.";   //split字符串可以用正则表达式，"."表示任意字符，所以要用"\."而不是"."    

		// split drops trailing empty strings. "12." gives ["12"] and takes the integer path, and
		// ".5" gives ["", "5"]. "." gives an empty array, so result is "" and the error branch
		// runs. "1.2.3" gives three parts and also ends in the error branch, leaving the text
		// empty.
		String[] strS2 = src.split(splitStr);  
		int nLength = strS2.length;  
		System.out.println("数组长度为： " + nLength); 

		result = nLength > 0 ? strS2[0] : "";
		if(nLength == 1){

			// Each pass divides the number in result by destRadix and prepends the remainder
			// digit. The loop ends when the quotient, or an invalid digit, leaves result empty.
			while(result.length()>0) {
				nValue = convertBase(result, srcRadix, destRadix) + nValue;  
			}

			System.out.println("整数转换最终结果为： " + nValue);  
		} else if(nLength == 2){
			String orginalFractionStr = strS2[1]; //  获取小数部分，字符小写    
			while(result.length()>0) { //先将整数部分转了
				nValue = convertBase(result, srcRadix, destRadix) + nValue;  
			}
			System.out.println("整数部分为： " + nValue);

			String fractionValue = convertFraction(orginalFractionStr, srcRadix, destRadix);  //对小数部分进行单独进制转换，以10进制中介  

			if(fractionValue!=null && fractionValue.length()> MAX_FRACTION_DIGITS) {
				fractionValue = fractionValue.substring(0, MAX_FRACTION_DIGITS);
			}
			// The dot is kept even when the fraction converts to nothing. "1.0" becomes "1."
			// because a zero fraction yields no digits.
			nValue = nValue + "."+fractionValue; //  转换完成，将整数和小数部分合并    
			System.out.println("带小数转换最终结果为： " + nValue);
		} else {
			System.out.println("输入错误！ ");
		}

		// Letter digits are shown as A–F. Input case does not matter because the text was
		// lower-cased on entry.
		nValue = nValue.toUpperCase();
		if(negative)
			nValue = "-" + nValue;

		System.out.println("nValue="+nValue);

		inputText.getText().clear();
		inputText.setText(nValue);

		// From here the text is in radix, so calling again without changing radix reads it back in
		// the same base.
		previousRadix = radix;

		return nValue;

	} // end of convert() implementation

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		// The old field's Editable is kept before re-inflating, because setContentView replaces
		// the views and initViews() empties the new field.
		Editable prevInputValue = inputText.getText();
		SharedPreferences settings = this.getPreferences(MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();    
		editor.commit();

		// Activity requires the super call here, or it throws.
		super.onConfigurationChanged(newConfig);

		// Re-inflating lets orientation-specific layout resources apply, and then every lookup,
		// listener and button state must be redone in the same order as in onCreate.
		setContentView(R.layout.hex_conv);
		initViews();
		bindListeners();
		inputText.setText(prevInputValue);
		updateButtonStates();  

		// Same label check as in onCreate, needed because the new button000 starts with the
		// layout's text.
		String appid_sp = getSharedPreferences("mySharedPreferences", MODE_PRIVATE).getString("alipay_appid", "ALIPAY_APPID_PLACEHOLDER");
		SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
		String str1 = "";
		try {
			str1 = Base64Util.decodeThrice(sharedPref.getString("WWxoT2JnPT0=", ""));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		String font_size_value = sharedPref.getString("font_size", "28");
		boolean isDefaultTheme = sharedPref.getBoolean("isDefaultTheme", false);
		if(!Calculator.sha1(str1).equals(appid_sp)||font_size_value.equals("24")==false||isDefaultTheme==false) {
			button000.setText("000");
		} else {
			button000.setText(".");
		}
	}

	/**
	 * Pauses the analytics session together with the activity; onResume restarts it.
	 */
	@Override
	public void onPause() {
		super.onPause();
		com.umeng.analytics.MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		com.umeng.analytics.MobclickAgent.onResume(this);
	}
}
// end of HexConvActivity
