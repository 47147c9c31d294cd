/*
 * Robolectric tests of UserDefineActivity's lists of user-defined constants and functions, and of
 * the add, edit and test screens it starts. setUp deletes constants.xml and functions.xml, so both
 * lists start empty. open() clicks a list-screen button and builds the child activity from the
 * intent started for result. back() finishes the child and delivers a canceled result to the list
 * screen, after which rows() reads the refreshed list. Saved items are also checked by evaluating
 * expressions that use them in a new HelloWorldActivity.
 */
package velvazo.helloworld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import java.io.File;
import java.util.HashMap;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UserDefineTest {
	private UserDefineActivity screen;

	@Before
	public void setUp() {
		String dir = "/data/data/velvazo.helloworld/XmlFiles";
		new File(dir).mkdirs();
		new File(dir, "constants.xml").delete();
		new File(dir, "functions.xml").delete();
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		screen = Robolectric.buildActivity(UserDefineActivity.class).setup().visible().get();
	}

	private void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void confirm() {
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private String message() {
		return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
	}

	/** Opens the add or edit screen the button starts, as the system would, and hands back its result. */
	private <T extends Activity> T open(int button, Class<T> type) {
		click(screen, button);
		// The intent is taken from the queue of activities started for result, so the child
		// receives whatever extras the list screen put in it, such as the item to edit.
		Intent intent = shadowOf(screen).getNextStartedActivityForResult().intent;
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	private void back(Activity child, int requestCode) {
		child.finish();
		// The list screen gets RESULT_CANCELED with no data, matched to the child's class.
		shadowOf(screen).receiveResult(new Intent(screen, child.getClass()), Activity.RESULT_CANCELED, null);
	}

	private String rows(int listId) {
		ListView list = (ListView) screen.findViewById(listId);
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// Each adapter item is a HashMap whose "textview" entry is the row text, with ';'
			// added after each row. For example, "g1 = 9.8  ;" is the name, " = ", the value, two
			// spaces and an empty remark.
			text.append(((HashMap) list.getAdapter().getItem(i)).get("textview")).append(';');
		}
		return text.toString();
	}

	private AddConstantActivity addConstant(String name, String value) {
		AddConstantActivity add = open(R.id.constant_add, AddConstantActivity.class);
		add.nameEdit.setText(name);
		add.valueEdit.setText(value);
		// The screen is returned even when the save is refused, so the caller can read its status
		// or pass it to back().
		click(add, R.id.add_constant_button_save);
		return add;
	}

	@Test
	public void constantIsListedEditedUsedExportedImportedAndDeleted() {
		AddConstantActivity add = addConstant("g1", "9.8");
		assertEquals("The constant g1 saved", add.statusView.getText().toString());
		click(add, R.id.add_constant_button_back);
		assertTrue(add.isFinishing());
		back(add, 50);
		assertEquals("g1 = 9.8  ;", rows(R.id.constant_list));

		// Edit opens the listed constant with its value filled in. Adding a remark shows it after
		// the two spaces.
		AddConstantActivity edit = open(R.id.constant_edit, AddConstantActivity.class);
		assertEquals("9.8", edit.valueEdit.getText().toString());
		edit.remarkEdit.setText("gravity");
		click(edit, R.id.add_constant_button_save);
		back(edit, 52);
		assertEquals("g1 = 9.8  gravity;", rows(R.id.constant_list));

		// A new calculator evaluates 2×g1 as 19.6, so the saved constant reaches it through
		// storage.
		HelloWorldActivity main = Robolectric.buildActivity(HelloWorldActivity.class).setup().get();
		main.inputField.setText("2×g1");
		main.findViewById(R.id.key_equals).performClick();
		assertEquals("19.6", main.resultView.getText().toString());

		click(screen, R.id.constant_export);
		confirm();
		// Export writes constants.xml into backupFolder. Delete empties the list and disables
		// edit, and import brings the constant back with its remark.
		assertTrue(new File(Environment.getExternalStorageDirectory() + BackupOptionsListener.backupFolder, "constants.xml").exists());
		click(screen, R.id.constant_delete);
		confirm();
		assertEquals("", rows(R.id.constant_list));
		assertTrue(!screen.findViewById(R.id.constant_edit).isEnabled());
		click(screen, R.id.constant_import);
		confirm();
		assertEquals("g1 = 9.8  gravity;", rows(R.id.constant_list));
	}

	@Test
	public void functionIsTestedSavedUsedAndDeleted() {
		AddFunctionActivity add = open(R.id.function_add, AddFunctionActivity.class);
		// The name is typed as "f(x, y)" but listed later as "f(x,y)".
		add.nameEdit.setText("f(x, y)");
		add.expressionEdit.setText("x^2+y");
		click(add, R.id.add_function_button_test);
		TestFunctionActivity test = Robolectric.buildActivity(TestFunctionActivity.class,
				shadowOf(add).getNextStartedActivity()).setup().get();
		// The test screen has one field per variable, in order: x, then y.
		LinearLayout fields = (LinearLayout) test.findViewById(R.id.test_function_variables);
		((EditText) fields.getChildAt(0)).setText("3");
		((EditText) fields.getChildAt(1)).setText("one");
		click(test, R.id.test_function_button);
		TextView result = (TextView) test.findViewById(R.id.test_function_result);
		// "one" is not a number, so the message names the variable y.
		assertEquals(test.getString(R.string.please_input_right_value) + ": y", result.getText().toString());
		((EditText) fields.getChildAt(1)).setText("1");
		click(test, R.id.test_function_button);
		// With x=3 and y=1, x^2+y is 9+1 = 10, the same as f(3,1) in the calculator below.
		assertEquals("10", result.getText().toString());

		click(add, R.id.add_function_button_save);
		back(add, 51);
		assertEquals("f(x,y) = x^2+y  ;", rows(R.id.function_list));
		HelloWorldActivity main = Robolectric.buildActivity(HelloWorldActivity.class).setup().get();
		main.inputField.setText("f(3,1)");
		main.findViewById(R.id.key_equals).performClick();
		assertEquals("10", main.resultView.getText().toString());

		AddFunctionActivity again = open(R.id.function_add, AddFunctionActivity.class);
		again.nameEdit.setText("f(a)");
		again.expressionEdit.setText("a");
		click(again, R.id.add_function_button_save);
		// A second function named f is refused even with a different variable list. "g(1)" is
		// refused with a variable error.
		assertEquals(again.getString(R.string.function_have_been_defined), again.statusView.getText().toString());
		again.nameEdit.setText("g(1)");
		click(again, R.id.add_function_button_save);
		assertEquals(again.getString(R.string.variable_input_error), again.statusView.getText().toString());

		click(screen, R.id.function_delete);
		confirm();
		assertEquals("", rows(R.id.function_list));
	}

	@Test
	public void badNamesAndTheThirdUnpaidAddAreRefused() {
		// Refusals show up in the latest dialog: "1g" gets the input error, and "e" is reported as
		// an existing constant.
		addConstant("1g", "2");
		assertEquals(screen.getString(R.string.constant_input_error), message());
		addConstant("e", "2");
		assertEquals(screen.getString(R.string.constant_existed), message());
		// Only k1 and k2 are stored, so the unpaid count is two. The first add screen is left
		// open; only the second is passed to back().
		addConstant("k1", "1");
		back(addConstant("k2", "2"), 50);
		assertEquals(2, screen.constantStore.getConstants().size());
		ListView list = (ListView) screen.findViewById(R.id.constant_list);
		// After row 1 is clicked, rendering row 0 leaves selectedIndex at 1.
		list.performItemClick(list.getChildAt(1), 1, 1);
		list.getAdapter().getView(0, null, list);
		assertEquals(1, screen.selectedIndex);
		// A third add by an unpaid user is refused with the authorization message.
		click(screen, R.id.constant_add);
		assertEquals(screen.getString(R.string.constant_need_to_be_authorized), message());
	}
}
