/*
 * Robolectric tests of Calculator and XmlDataManager. Each test starts from an XmlFiles folder
 * without the three data files, evaluates tokenized expressions, and checks that functions,
 * constants and texts written through XmlDataManager come back through evaluation or through a new
 * manager.
 */
package velvazo.helloworld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import java.io.File;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CalculatorTest {
	private Activity activity;
	private String dir;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		dir = "/data/data/" + activity.getPackageName() + "/XmlFiles";
		new File(dir).mkdirs();
		// Deleting the three files gives each test a start without saved functions, constants or
		// texts.
		for (String name : new String[] {"functions.xml", "constants.xml", "texts.xml"}) {
			new File(dir, name).delete();
		}
	}

	private String eval(String expression) {
		return Calculator.evaluate(activity, Calculator.tokenize(expression));
	}

	@Test
	public void evaluatesTokenizedInput() {
		assertEquals("14", eval("2×(3+4)"));
		// sin(30) counts as 0.5 here, so angles are in degrees, and √16 adds 4, giving 4.5.
		assertEquals("4.5", eval("sin(30)+√16"));
		assertTrue(eval("mτ÷mp"), eval("mτ÷mp").startsWith("1.89"));
	}

	@Test
	public void userFunctionFromFunctionsXml() {
		new XmlDataManager(dir, "functions.xml").addFunction("f(x,y)", "x^2+y", "");
		// f(3,1) puts x=3 and y=1 into x^2+y, giving 9+1 = 10.
		assertEquals("10", eval("f(3,1)"));
	}

	@Test
	public void constantAndTextAreSavedAndReadBack() {
		XmlDataManager constants = new XmlDataManager(dir, "constants.xml");
		constants.addConstant("g1", "9.8", "gravity");
		// 2×g1 = 2×9.8 = 19.6, so a saved constant is usable by name.
		assertEquals("19.6", eval("2×g1"));
		ConstantEntry entry = (ConstantEntry) constants.getConstants().get(0);
		assertEquals("g1", entry.getName());
		assertEquals("gravity", entry.getRemark());

		XmlDataManager texts = new XmlDataManager(dir, "texts.xml");
		texts.addText("2026-01-02 12:30:05", "sum", "1+2 < 4\n=3", "");
		texts.addText("2026-01-02 12:30:06", "later", "5", "");
		List items = new XmlDataManager(dir, "texts.xml").getTextItems();
		assertEquals(2, items.size());
		HistoryItem newest = (HistoryItem) items.get(0);
		// The text saved later comes back first, so getTextItems lists the newest first.
		assertEquals("later", newest.getLabel());
		// Content with "<" and a line break comes back unchanged after being stored as XML.
		assertEquals("1+2 < 4\n=3", ((HistoryItem) items.get(1)).getContent());
	}

	@Test
	public void unbalancedExpressionFails() {
		boolean failed;
		try {
			eval("2×(3+");
			failed = false;
		} catch (RuntimeException e) {
			failed = true;
		}
		assertTrue(failed);
	}
}
