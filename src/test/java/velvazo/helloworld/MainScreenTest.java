/*
 * Robolectric tests press the calculator's on-screen keys and check the input field, the result
 * view and the step-by-step view. The press helper clicks views by id in order, and input and
 * result read back the two text fields. Other tests cover editing keys, answer recall with copy
 * and paste, and the X/Y/Z value dialog. They also cover cycling the panel layout, key-press
 * fading, double-tap hiding of the keypad and readOutText. A new visible HelloWorldActivity is
 * built before each test, so no state carries over between tests in the same instance.
 */
package velvazo.helloworld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import java.io.File;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
	private HelloWorldActivity activity;

	@Before
	public void setUp() {
		new File("/data/data/velvazo.helloworld").mkdirs();
		activity = Robolectric.buildActivity(HelloWorldActivity.class).setup().visible().get();
	}

	private void press(int... ids) {
		for (int id : ids) {
			activity.findViewById(id).performClick();
		}
	}

	private String input() {
		return activity.inputField.getText().toString();
	}

	private String result() {
		return activity.resultView.getText().toString();
	}

	@Test
	public void keysGiveTheResult() {
		press(R.id.key_2, R.id.key_multiply, R.id.key_open_paren, R.id.key_3, R.id.key_plus, R.id.key_4,
				R.id.key_close_paren, R.id.key_equals);
		// The multiply key inserts ×, and the expression is shown as typed; 2×(3+4) = 14.
		assertEquals("2×(3+4)", input());
		assertEquals("14", result());

		press(R.id.key_reset, R.id.key_sqrt, R.id.key_1, R.id.key_6, R.id.key_plus, R.id.key_2, R.id.key_caret,
				R.id.key_3, R.id.key_equals);
		assertEquals("12", result());
		// The steps show the square root worked out first, then the power, then the sum: √16+2^3 =
		// 4+2^3 = 4+8 = 12.
		assertEquals("=4+2^3\n=4+8\n=12\n", activity.stepsView.getText().toString());
	}

	@Test
	public void releasedKeyFadesItsPressImage() {
		MyButton key = (MyButton) activity.findViewById(R.id.key_operate);
		// Sets the key's press time to 300 ms ago, so drawing uses a partly faded press image.
		key.pressTime = System.currentTimeMillis() - 300;
		key.draw(new Canvas(Bitmap.createBitmap(key.getWidth(), key.getHeight(), Bitmap.Config.ARGB_8888)));
		// The unsigned shift takes the alpha byte as 0–255. Below 200 means the image has faded
		// from full opacity.
		assertTrue(Integer.toHexString(key.paint.getColor()), key.paint.getColor() >>> 24 < 200);
	}

	@Test
	public void uncomputableInputShowsAMessage() {
		// An empty input and an unclosed "(2+" both give the input_error toast and no result.
		press(R.id.key_equals);
		assertEquals(activity.getString(R.string.input_error), ShadowToast.getTextOfLatestToast());
		press(R.id.key_open_paren, R.id.key_2, R.id.key_plus, R.id.key_equals);
		assertEquals(activity.getString(R.string.input_error), ShadowToast.getTextOfLatestToast());
		assertEquals("", result());

		// The failed input is kept, so adding 1) turns it into (2+1) = 3.
		press(R.id.key_1, R.id.key_close_paren, R.id.key_equals);
		assertEquals("3", result());
	}

	@Test
	public void editingKeys() {
		// The second point is ignored, so the input reads 12.5.
		press(R.id.key_1, R.id.key_2, R.id.key_point, R.id.key_point, R.id.key_5);
		assertEquals("12.5", input());
		press(R.id.key_plus, R.id.key_point);
		// A point after an operator gets a leading zero, giving +0.
		assertEquals("12.5+0.", input());
		// With the cursor at 2, backspace removes the character before it, the 2, leaving 1.5+0.
		activity.inputField.setSelection(2);
		press(R.id.key_backspace);
		assertEquals("1.5+0.", input());
		press(R.id.key_cursor_right, R.id.key_sin);
		// The cursor moves right to sit after "1.", and sin inserts "sin()" with the cursor
		// between the brackets: 2 + 4 = 6.
		assertEquals("1.sin()5+0.", input());
		assertEquals(6, activity.inputField.getSelectionStart());
		// A long press on backspace empties the whole input.
		activity.findViewById(R.id.key_backspace).performLongClick();
		assertEquals("", input());
	}

	@Test
	public void ansCopyAndPaste() {
		// reset_input clears only the input and keeps the last answer, so ans then inserts 5.
		press(R.id.key_2, R.id.key_plus, R.id.key_3, R.id.key_equals, R.id.key_reset_input);
		assertEquals("", input());
		press(R.id.key_ans);
		assertEquals("5", input());

		press(R.id.key_paste);
		assertEquals(activity.getString(R.string.string_not_copied_yet), ShadowToast.getTextOfLatestToast());
		press(R.id.key_copy);
		AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
		// Choosing entry 0 copies 5, so 5×5 after paste gives 25.
		menu.getListView().performItemClick(null, 0, 0);
		press(R.id.key_multiply, R.id.key_paste, R.id.key_equals);
		assertEquals("25", result());
		// The full reset also clears the stored answer.
		press(R.id.key_reset);
		assertEquals("", activity.lastResult);
	}

	@Test
	public void xyzValuesAreUsedInExpressions() {
		press(R.id.key_xyz);
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.xyz_dialog_editText1)).setText("4");
		((EditText) dialog.findViewById(R.id.xyz_dialog_editText2)).setText("abc");
		// The non-numeric Y value is refused with value_input_error. The next attempt with 1 is
		// accepted.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(activity.getString(R.string.value_input_error), ShadowToast.getTextOfLatestToast());
		((EditText) dialog.findViewById(R.id.xyz_dialog_editText2)).setText("1");
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		activity.inputField.setText("X×2+Y");
		press(R.id.key_equals);
		// X = 4 and Y = 1 give 4×2+1 = 9, which also shows the first field is X.
		assertEquals("9", result());
	}

	@Test
	public void uiStyleCyclesThePanelsAndDecimalPlacesApply() {
		press(R.id.key_ui_style);
		// One press hides the bottom function panel. Four presses hide the unit panel and show the
		// operator keypad, and six bring the unit panel back and hide the keypad again.
		assertEquals(View.GONE, activity.bottomFunctionPanel.getVisibility());
		press(R.id.key_ui_style, R.id.key_ui_style, R.id.key_ui_style);
		assertEquals(View.GONE, activity.unitPanel.getVisibility());
		assertEquals(View.VISIBLE, activity.operatorKeypad.getVisibility());
		press(R.id.key_ui_style, R.id.key_ui_style);
		assertEquals(View.VISIBLE, activity.unitPanel.getVisibility());
		assertEquals(View.GONE, activity.operatorKeypad.getVisibility());

		// In landscape the style key opens a list dialog instead of cycling. After entry 2 is
		// chosen, 1÷3 shows as 0.33.
		RuntimeEnvironment.setQualifiers("+land");
		press(R.id.key_ui_style);
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		dialog.getListView().performItemClick(null, 2, 2);
		press(R.id.key_1, R.id.key_divide, R.id.key_3, R.id.key_equals);
		assertEquals("0.33", result());
	}

	@Test
	public void doubleTapHidesAndShowsTheKeypad() {
		DoubleTapListener listener = new DoubleTapListener(activity);
		// onDoubleTap ignores its event here, so null is enough to toggle the keypad off and back
		// on.
		listener.onDoubleTap(null);
		assertEquals(View.GONE, activity.keypadView.getVisibility());
		listener.onDoubleTap(null);
		assertEquals(View.VISIBLE, activity.keypadView.getVisibility());
	}

	@Test
	public void readOutPutsTheTextBack() {
		activity.readOutText("120+3.5");
		assertEquals("120+3.5", input());
		press(R.id.key_equals);
		assertEquals("123.5", result());
	}
}
