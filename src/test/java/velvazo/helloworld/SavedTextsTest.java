/*
 * Robolectric tests of HelloWorldActivity's operate menu: saving labelled texts, the saved-text
 * history dialog, backup to external storage, sharing, the capital-numeral form and statistics.
 * menu(item) opens the operate list and clicks the item at that position; the tests use 0 to save,
 * 1 for history, 2 for capitals, 3 for statistics and 4 to share. save() sets the input and goes
 * through item 0 with a label. Results are checked in the dialogs and also by reading texts.xml
 * back through XmlDataManager.
 */
package velvazo.helloworld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Environment;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import java.io.File;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SavedTextsTest {
	private HelloWorldActivity activity;
	private String dir;

	@Before
	public void setUp() {
		dir = "/data/data/velvazo.helloworld/XmlFiles";
		new File(dir).mkdirs();
		// Deleting texts.xml makes every test start with no saved texts, which the item counts and
		// the save limit depend on.
		new File(dir, "texts.xml").delete();
		// Backup writes under the external storage directory, so the storage is marked mounted
		// before the activity starts.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		activity = Robolectric.buildActivity(HelloWorldActivity.class).setup().visible().get();
	}

	private void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private Dialog menu(int item) {
		activity.findViewById(R.id.key_operate).performClick();
		((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, item, item);
		idle();
		// The item's own dialog is the one shown last, so it is returned after the looper has run.
		return ShadowDialog.getLatestDialog();
	}

	private void save(String text, String label) {
		activity.inputField.setText(text);
		AlertDialog dialog = (AlertDialog) menu(0);
		((EditText) dialog.findViewById(R.id.input_dialog_edittext)).setText(label);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
	}


	@Test
	public void savedTextsShowNewestFirstAndReadOutAndDelete() throws Exception {
		save("1+2", "first");
		// The saves are kept more than a second apart, so the newest-first order checked below
		// doesn't depend on two equal save times.
		Thread.sleep(1100);
		save("3×4", "second");
		Dialog history = menu(1);
		ListView list = (ListView) history.findViewById(R.id.text_history_listView);
		// Both saves are listed, the newest ("second") first. Its text fills the edit field, and
		// modify stays disabled for an unpaid user.
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("second", ((HistoryItem) list.getAdapter().getItem(0)).getLabel());
		assertEquals("3×4", ((EditText) history.findViewById(R.id.text_history_edittext)).getText().toString());
		assertFalse(history.findViewById(R.id.text_history_modify).isEnabled());

		// Selecting the older row at position 1 and then confirming read loads its text "1+2" into
		// the cleared input.
		list.performItemClick(list.getChildAt(1), 1, 1);
		activity.inputField.setText("");
		history.findViewById(R.id.text_history_read).performClick();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals("1+2", activity.inputField.getText().toString());

		// In the reopened dialog, delete with no new selection removes the first-listed item,
		// "second", so only "first" is left in the file.
		history = menu(1);
		history.findViewById(R.id.text_history_delete).performClick();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		List left = new XmlDataManager(dir, "texts.xml").getTextItems();
		assertEquals(1, left.size());
		assertEquals("first", ((HistoryItem) left.get(0)).getLabel());
	}

	@Test
	public void thirdUnpaidSaveIsRefused() throws Exception {
		save("1", "a");
		Thread.sleep(1100);
		save("2", "b");
		activity.inputField.setText("3");
		// A third save by an unpaid user shows the authorization message instead of the label
		// dialog, and the file still holds two items.
		AlertDialog refusal = (AlertDialog) menu(0);
		assertEquals(activity.getString(R.string.text_need_to_be_authorized),
				((TextView) refusal.findViewById(android.R.id.message)).getText().toString());
		assertEquals(2, new XmlDataManager(dir, "texts.xml").getTextItems().size());

		Dialog history = menu(1);
		history.findViewById(R.id.text_history_backup).performClick();
		((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 2, 2);
		assertEquals(activity.getString(R.string.need_to_be_authorized), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void paidBackupSavesATxtFileThatBrowseLists() throws Exception {
		PaidState.set(activity);
		save("7×6", "answer");
		Dialog history = menu(1);
		// Once paid, modify is enabled, and backup option 2 writes a single .txt file into
		// backupFolder that holds both the label and the text.
		assertTrue(history.findViewById(R.id.text_history_modify).isEnabled());
		history.findViewById(R.id.text_history_backup).performClick();
		((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 2, 2);
		File folder = new File(Environment.getExternalStorageDirectory() + BackupOptionsListener.backupFolder);
		File[] files = folder.listFiles();
		assertEquals(1, files.length);
		assertTrue(files[0].getName().endsWith(".txt"));
		String content = new String(java.nio.file.Files.readAllBytes(files[0].toPath()), "UTF-8");
		assertTrue(content.contains("answer") && content.contains("7×6"));

		history.findViewById(R.id.text_history_backup).performClick();
		((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 3, 3);
		ListView browse = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
		assertEquals(files[0].getName(), browse.getAdapter().getItem(0).toString());
	}

	@Test
	public void shareSendsTheCopiedTextOnlyForAPaidUser() {
		// copiedText is set directly. The share item starts nothing while unpaid; once paid, it
		// starts a chooser whose wrapped intent carries that text as EXTRA_TEXT.
		activity.copiedText = "42";
		menu(4);
		assertEquals(null, shadowOf(activity).getNextStartedActivity());
		PaidState.set(activity);
		menu(4);
		android.content.Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals("42", ((android.content.Intent) chooser.getParcelableExtra(android.content.Intent.EXTRA_INTENT)).getStringExtra(android.content.Intent.EXTRA_TEXT));
	}

	@Test
	public void capitalFormOfTheCurrentNumber() {
		// The capital field follows the number field as it changes. 1234.5 gives thousand,
		// hundred, ten and yuan digits 1, 2, 3, 4 plus 5 jiao. 100000001 gives one
		// hundred-million, then a single zero for the gap, then one yuan and "整" because there is
		// no fraction. -10.05 gets the minus prefix and a zero for the missing jiao. Text that is
		// not a number empties the field.
		activity.inputField.setText("1234.5");
		Dialog capital = menu(2);
		assertEquals("壹仟贰佰叁拾肆元伍角", ((EditText) capital.findViewById(R.id.capital_dialog_edittext_capital)).getText().toString());
		((EditText) capital.findViewById(R.id.capital_dialog_edittext_number)).setText("100000001");
		assertEquals("壹亿零壹元整", ((EditText) capital.findViewById(R.id.capital_dialog_edittext_capital)).getText().toString());
		((EditText) capital.findViewById(R.id.capital_dialog_edittext_number)).setText("-10.05");
		assertEquals("负壹拾元零伍分", ((EditText) capital.findViewById(R.id.capital_dialog_edittext_capital)).getText().toString());
		((EditText) capital.findViewById(R.id.capital_dialog_edittext_number)).setText("abc");
		assertEquals("", ((EditText) capital.findViewById(R.id.capital_dialog_edittext_capital)).getText().toString());
	}

	@Test
	public void statisticsOfTheInputNumbers() {
		// Four comma-separated numbers: the sum is 10, the mean 2.5, and the variance
		// (2.25+0.25+0.25+2.25)/4 = 1.25. Only the opening and closing lines are pinned, so the
		// lines in between may change.
		activity.inputField.setText("1,2,3,4");
		AlertDialog stats = (AlertDialog) menu(3);
		String text = ((TextView) stats.findViewById(android.R.id.message)).getText().toString();
		assertTrue(text, text.startsWith("n = 4\nX1+...Xn = 10\nE(X)=(X1+...Xn)/n = 2.5\nD(X)=E{[X-E(X)]^2} = 1.25\n"));
		assertTrue(text, text.endsWith("Max(x1,...,xn) = 4\nMin(x1,...,xn) = 1"));
	}
}
