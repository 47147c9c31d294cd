/*
 * Robolectric tests drive the unit converter and the number-base converter the way a user would,
 * then read back the result fields. The unitScreen helper builds a visible UnitConvActivity and
 * picks a category and a from/to unit pair by position. It then types a value and presses convert,
 * and each test checks the converted text. The hex tests press the on-screen keys of
 * HexConvActivity, including the base buttons that rewrite the input and enable or disable digit
 * keys. A second activity instance checks that the last input and base come back.
 */
package velvazo.helloworld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import java.io.File;
import java.util.Locale;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ConvertersTest {
	@Before
	public void setUp() {
		// Creates the app's data directory on the host disk before each test, so code that writes
		// under that path has its parent directory.
		new File("/data/data/velvazo.helloworld").mkdirs();
	}

	/**
	 * Category, from and to are list positions, not ids, so they depend on the order of the unit
	 * lists. The returned activity has already run one conversion.
	 */
	private UnitConvActivity unitScreen(int category, int from, int to, String value) {
		UnitConvActivity unit = Robolectric.buildActivity(UnitConvActivity.class).setup().visible().get();
		unit.unitGallery.setSelection(category);
		// Drains the main looper so the category change is handled before the unit positions are
		// chosen.
		shadowOf(Looper.getMainLooper()).idle();
		unit.fromUnitSpinner.setSelection(from);
		unit.toUnitSpinner.setSelection(to);
		// Drains again so the spinner selections are handled before the value is typed and
		// converted.
		shadowOf(Looper.getMainLooper()).idle();
		unit.inputText.setText(value);
		unit.findViewById(R.id.unit_conv_button_convert).performClick();
		return unit;
	}

	@Test
	public void convertsLength() {
		// One unit at position 30 of category 0 comes out as 1000 units at position 0. The swap
		// test checks the reverse, 0.001.
		UnitConvActivity unit = unitScreen(0, 30, 0, "1");
		assertEquals("1000", unit.convertedUnitText.getText().toString());
	}

	@Test
	public void convertsTemperatureThroughCelsius() {
		// Temperatures run through position 0: 100 at 0 gives 212 at 1, and 100 at 0 gives 80 at 4
		// (a factor of 0.8). The next line checks that the 4-to-0 direction inverts it.
		assertEquals("212", unitScreen(10, 0, 1, "100").convertedUnitText.getText().toString());
		assertEquals("80", unitScreen(10, 0, 4, "100").convertedUnitText.getText().toString());
		assertEquals("100", unitScreen(10, 4, 0, "80").convertedUnitText.getText().toString());
		// Starts with an empty input so the keypad builds "-40" key by key. This checks that the
		// minus key and digits reach the converter, and -40 is the point where scales 1 and 0 give
		// the same number.
		UnitConvActivity unit = unitScreen(10, 1, 0, "");
		unit.findViewById(R.id.unit_conv_button_minus).performClick();
		unit.findViewById(R.id.unit_conv_button4).performClick();
		unit.findViewById(R.id.unit_conv_button0).performClick();
		unit.findViewById(R.id.unit_conv_button_convert).performClick();
		assertEquals("-40", unit.convertedUnitText.getText().toString());
	}

	@Test
	public void negativeAngleTakesItsMinutesAlong() {
		// The minus sign must cover the minutes too, so -1°30′ is -(1 + 30/60) = -1.5 rather than
		// -1 + 0.5 = -0.5.
		assertEquals("-1.5°", unitScreen(12, 0, 2, "-1°30′").convertedUnitText.getText().toString());
	}

	@Test
	public void scientificFormReadsBackUnderACommaLocale() {
		// Turns on the scientific-notation preference before the activity is built, so the
		// conversion formats its result that way.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
				.edit().putBoolean("scientific_notation_check_box", true).commit();
		// A German default locale uses a comma as the decimal separator, yet the result must still
		// read 0.001 with a point.
		Locale.setDefault(Locale.GERMANY);
		try {
			assertEquals("0.001", unitScreen(0, 0, 30, "1").convertedUnitText.getText().toString());
		} finally {
			// Restores the locale even when the assertion fails, since the default locale is
			// JVM-wide and would leak into later tests.
			Locale.setDefault(Locale.US);
		}
	}

	@Test
	public void invalidValueIsRefused() {
		// A second point makes the value unreadable, so convert shows the please-input-correct
		// toast instead of a result.
		UnitConvActivity unit = unitScreen(0, 30, 0, "1..2");
		assertEquals(unit.getString(R.string.please_input_correct_digital), ShadowToast.getTextOfLatestToast());
		// A long press on button11 is expected to empty the input, as CurrencyTest also relies on.
		// Converting that empty input must leave the result blank.
		unit.findViewById(R.id.unit_conv_button11).performLongClick();
		unit.findViewById(R.id.unit_conv_button_convert).performClick();
		assertEquals("", unit.convertedUnitText.getText().toString());
	}

	@Test
	public void swapExchangesTheUnits() {
		UnitConvActivity unit = unitScreen(0, 30, 0, "1");
		// Swapping exchanges the two spinner positions (30 and 0 become 0 and 30). The next
		// convert then gives the inverse of 1000, 0.001.
		unit.findViewById(R.id.unit_conv_button_change_over).performClick();
		assertEquals(0, unit.fromUnitSpinner.getSelectedItemPosition());
		assertEquals(30, unit.toUnitSpinner.getSelectedItemPosition());
		unit.findViewById(R.id.unit_conv_button_convert).performClick();
		assertEquals("0.001", unit.convertedUnitText.getText().toString());
	}

	@Test
	public void confirmReturnsTheResultToTheMainScreen() {
		// The main screen records a start for result with request code 1. The converter itself is
		// a separate instance built by unitScreen.
		HelloWorldActivity main = Robolectric.buildActivity(HelloWorldActivity.class).setup().get();
		main.startActivityForResult(new Intent(main, UnitConvActivity.class), 1);
		UnitConvActivity unit = unitScreen(0, 30, 0, "2");
		unit.findViewById(R.id.unit_conv_button_confirm).performClick();
		ShadowActivity shadow = shadowOf(unit);
		assertTrue(unit.isFinishing());
		assertEquals(Activity.RESULT_OK, shadow.getResultCode());
		// Hands the converter's result to the main activity by hand, pairing it with the intent
		// the main screen recorded. Confirm with 2 in the 30-to-0 pair puts 2000 into the main
		// input.
		shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivity(), shadow.getResultCode(), shadow.getResultIntent());
		assertEquals("2000", main.inputField.getText().toString());
	}

	@Test
	public void hexSwitchesBasesAndDisablesInvalidKeys() {
		HexConvActivity hex = Robolectric.buildActivity(HexConvActivity.class).setup().get();
		// Enters 255 in decimal mode. Switching to hex rewrites it as FF, and switching to binary
		// rewrites it as 11111111.
		hex.findViewById(R.id.hex_conv_buttonDec).performClick();
		for (int id : new int[] {R.id.hex_conv_button2, R.id.hex_conv_button5, R.id.hex_conv_button5}) {
			hex.findViewById(id).performClick();
		}
		hex.findViewById(R.id.hex_conv_buttonHex).performClick();
		assertEquals("FF", hex.inputText.getText().toString());
		hex.findViewById(R.id.hex_conv_buttonBin).performClick();
		assertEquals("11111111", hex.inputText.getText().toString());
		// In binary only 0 and 1 are valid, so key 2 is disabled while key 1 stays enabled. The
		// 000 key keeps its label, a value PayTest also checks.
		assertFalse(hex.findViewById(R.id.hex_conv_button2).isEnabled());
		assertTrue(hex.findViewById(R.id.hex_conv_button1).isEnabled());
		assertEquals("000", ((MyButton) hex.findViewById(R.id.hex_conv_button000)).getText().toString());

		hex.findViewById(R.id.hex_conv_buttonDec).performClick();
		// A long press on backspace clears the input. Then 1, 0 and minus give -10, which hex
		// shows as -A, and the F key is usable again.
		hex.findViewById(R.id.hex_conv_buttonBackspace).performLongClick();
		for (int id : new int[] {R.id.hex_conv_button1, R.id.hex_conv_button0, R.id.hex_conv_buttonMinus}) {
			hex.findViewById(id).performClick();
		}
		hex.findViewById(R.id.hex_conv_buttonHex).performClick();
		assertEquals("-A", hex.inputText.getText().toString());
		assertTrue(hex.findViewById(R.id.hex_conv_buttonF).isEnabled());

		// A fresh activity shows the previous input and hex base, so the state outlives the first
		// instance. The A key being visible confirms the hex layout is back.
		HexConvActivity again = Robolectric.buildActivity(HexConvActivity.class).setup().get();
		assertEquals("-A", again.inputText.getText().toString());
		assertEquals(View.VISIBLE, again.findViewById(R.id.hex_conv_buttonA).getVisibility());
	}

	@Test
	public void hexClearsATypedSpaceInsteadOfHanging() {
		HexConvActivity hex = Robolectric.buildActivity(HexConvActivity.class).setup().get();
		hex.findViewById(R.id.hex_conv_buttonDec).performClick();
		// "1 2" cannot be read as a number. Switching base must end with an empty field rather
		// than never returning.
		hex.inputText.setText("1 2");
		hex.findViewById(R.id.hex_conv_buttonHex).performClick();
		assertEquals("", hex.inputText.getText().toString());
	}
}
