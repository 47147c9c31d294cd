/*
 * Robolectric tests that drive HelloWorldActivity through its keypad: the function and constant
 * pickers, and the inputs that depend on the paid state. Each test gets a fresh visible activity
 * from setUp, clicks views by id, and calls idle() so that work posted to the main looper has run
 * before it asserts. The newest dialog is read from ShadowDialog. The third test depends on order:
 * it checks the refusals before PaidState.set and the same actions working after it.
 */
package velvazo.helloworld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.ListView;
import java.io.File;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PickersTest {
	private HelloWorldActivity activity;

	@Before
	public void setUp() {
		// The XmlFiles folder under the app's data directory is made before the activity is built,
		// so it is present during start-up; mkdirs leaves an existing folder as it is.
		new File("/data/data/velvazo.helloworld/XmlFiles").mkdirs();
		activity = Robolectric.buildActivity(HelloWorldActivity.class).setup().visible().get();
	}

	private void idle() {
		// Runs the tasks queued on the main looper, such as dialog shows and dismiss callbacks, so
		// their effects are visible to the next assertion.
		shadowOf(Looper.getMainLooper()).idle();
	}


	@Test
	public void functionMenuOpensWithItsCategories() {
		activity.findViewById(R.id.key_functions).performClick();
		idle();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		Gallery gallery = (Gallery) dialog.findViewById(R.id.gallery);
		// The function picker's gallery holds five categories.
		assertEquals(5, gallery.getAdapter().getCount());
		// The activity keeps functionDialogShowing true while the picker is open and clears it
		// once the cancel has gone through the looper.
		assertTrue(activity.functionDialogShowing);
		dialog.cancel();
		idle();
		assertFalse(activity.functionDialogShowing);
	}

	@Test
	public void constantPickerInsertsPi() {
		activity.findViewById(R.id.key_2).performClick();
		activity.findViewById(R.id.key_multiply).performClick();
		activity.findViewById(R.id.key_constants).performClick();
		idle();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		// The user picks the mathematical constants; the gallery then tells its listener.
		Gallery gallery = (Gallery) dialog.findViewById(R.id.gallery);
		AdapterView.OnItemSelectedListener listener = gallery.getOnItemSelectedListener();
		// The listener is detached before setSelection so the selection change can't trigger it
		// from the looper. It is then called once by hand for position 1, which gives exactly one
		// selection event with known arguments.
		gallery.setOnItemSelectedListener(null);
		gallery.setSelection(1);
		idle();
		listener.onItemSelected(gallery, gallery.getSelectedView(), 1, 1);
		ListView list = (ListView) dialog.findViewById(R.id.ListView01);
		// The group at position 1 lists three constants, and a click on item 0 inserts π after the
		// typed "2×".
		assertEquals(3, list.getAdapter().getCount());
		list.performItemClick(null, 0, 0);
		assertEquals("2×π", activity.inputField.getText().toString());
		activity.findViewById(R.id.key_equals).performClick();
		// 2×π is 6.283185307179586, shown rounded to 14 decimal places as 6.28318530717959.
		assertEquals("6.28318530717959", activity.resultView.getText().toString());
		// The chosen group index 1 is remembered in uiPrefs under constantGroup.
		assertEquals(1, activity.uiPrefs.getInt("constantGroup", 0));
	}

	@Test
	public void paidInputsAreRefusedUnpaidAndWorkPaid() {
		activity.findViewById(R.id.key_words).performClick();
		AlertDialog words = (AlertDialog) ShadowDialog.getLatestDialog();
		EditText text = (EditText) words.findViewById(R.id.words_input_dialog_edittext);
		// While unpaid, the words dialog shows the paid-function hint in its field and keeps its
		// insert button disabled.
		assertEquals(activity.getString(R.string.insert_text_is_paid_function), text.getHint().toString());
		assertFalse(words.findViewById(R.id.words_input_dialog_button).isEnabled());
		words.cancel();
		idle();

		((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("", "123"));
		// performLongClick returns whether a listener consumed the click, so false means the paste
		// key and the result view ignore long clicks while unpaid. The clipboard holds "123", so a
		// paste that did happen would show in the input.
		assertFalse(activity.findViewById(R.id.key_paste).performLongClick());
		assertFalse(activity.resultView.performLongClick());
		assertEquals(View.GONE, activity.extendedView.getVisibility());
		assertEquals("", activity.inputField.getText().toString());

		// After PaidState.set, the same long click pastes the clipboard text into the input.
		PaidState.set(activity);
		activity.findViewById(R.id.key_paste).performLongClick();
		assertEquals("123", activity.inputField.getText().toString());
		activity.findViewById(R.id.key_words).performClick();
		words = (AlertDialog) ShadowDialog.getLatestDialog();
		((EditText) words.findViewById(R.id.words_input_dialog_edittext)).setText(" apples");
		((Button) words.findViewById(R.id.words_input_dialog_button)).performClick();
		// The words text is appended exactly as typed, leading space included: "123" + " apples".
		assertEquals("123 apples", activity.inputField.getText().toString());
		// A paid long click on the result view is consumed and opens the extended panel.
		assertTrue(activity.resultView.performLongClick());
		assertEquals(View.VISIBLE, activity.extendedView.getVisibility());
		((EditText) activity.findViewById(R.id.expression_field)).setText("6×7");
		activity.findViewById(R.id.key_submit_expression).performClick();
		((EditText) activity.findViewById(R.id.text_input)).setText("answer");
		activity.findViewById(R.id.key_submit_text).performClick();
		// Each submission adds one line that ends with a newline: an expression as "expression =
		// value" (6×7 gives 42), plain text as typed.
		assertEquals("6×7 = 42\nanswer\n", activity.historyView.getText().toString());
		// Clicking the history and confirming the dialog loads the expression part, "6×7", back
		// into the input.
		activity.historyView.performClick();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals("6×7", activity.inputField.getText().toString());
		// Clear-history empties the view, and collapse hides the extended panel again.
		activity.findViewById(R.id.key_clear_history).performClick();
		assertEquals("", activity.historyView.getText().toString());
		activity.findViewById(R.id.key_collapse).performClick();
		assertEquals(View.GONE, activity.extendedView.getVisibility());
	}
}
