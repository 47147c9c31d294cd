/*
 * Robolectric tests run the currency converter against a local HTTP server that
 * StandInServer.start opens on port 80 before each test and that is stopped afterwards. The
 * convert helper picks a fixed currency pair, types the amount through the keypad and presses
 * retrieve. It then polls until the progress dialog of the background fetch closes. The assertions
 * imply a rate of 0.7256: 100 gives 72.56 and 2 gives 1.4512. Other tests cover swapping,
 * returning the amount to the main screen, a refused empty amount and the server being down.
 */
package velvazo.helloworld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import stubs.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class CurrencyTest {
	private HttpServer server;
	private CurrencyConvActivity currency;

	@Before
	public void setUp() throws Exception {
		new File("/data/data/velvazo.helloworld").mkdirs();
		// The server has to be listening before the activity is built, in case it fetches on
		// start.
		server = StandInServer.start(80);
		currency = Robolectric.buildActivity(CurrencyConvActivity.class).setup().visible().get();
	}

	@After
	public void tearDown() {
		// serviceDownShowsNoResponse stops the server and nulls the field, so the null check
		// avoids a second stop if that test fails before restarting it.
		if (server != null) {
			server.stop(0);
		}
	}

	/** Picks USD to EUR, types the amount and converts, waiting for the background fetch. */
	private void convert(String amount) throws InterruptedException {
		currency.fromSpinner.setSelection(5);
		currency.toSpinner.setSelection(4);
		shadowOf(Looper.getMainLooper()).idle();
		// A long press on button11 clears the amount field, so each call starts from an empty
		// amount.
		currency.findViewById(R.id.currency_conv_button11).performLongClick();
		for (char c : amount.toCharArray()) {
			// A point maps to button10, and every digit maps to currency_conv_button plus that
			// digit, looked up by resource name. Any other character would find no id.
			currency.findViewById(c == '.' ? R.id.currency_conv_button10
					: currency.getResources().getIdentifier("currency_conv_button" + c, "id", currency.getPackageName())).performClick();
		}
		currency.findViewById(R.id.currency_conv_button_retrieve).performClick();
		// Polls up to 100 times at 50 ms, about 5 seconds, idling the main looper each time so the
		// fetch's result reaches the UI. It does not fail on timeout; the assertions that follow
		// do.
		for (int i = 0; i < 100 && currency.progressDialog.isShowing(); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	@Test
	public void convertsWithTheServiceRate() throws Exception {
		convert("100");
		assertEquals("72.56", currency.convertedTextView.getText().toString());
		// lastQuery records the request line and its answer, joined by a newline.
		assertEquals("100 USD = ? EUR\n72.56", currency.lastQuery);
	}

	@Test
	public void swapExchangesTheCurrencies() throws Exception {
		convert("9");
		currency.findViewById(R.id.currency_conv_button_change_over).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(4, currency.fromSpinner.getSelectedItemPosition());
		assertEquals(5, currency.toSpinner.getSelectedItemPosition());
		// Swapping the currencies clears the old result, since it no longer matches the pair.
		assertEquals("", currency.convertedTextView.getText().toString());
	}

	@Test
	public void confirmReturnsTheAmountToTheMainScreen() throws Exception {
		HelloWorldActivity main = Robolectric.buildActivity(HelloWorldActivity.class).setup().get();
		// Request code 2 is the one MenusTest expects for the currency screen.
		main.startActivityForResult(new Intent(main, CurrencyConvActivity.class), 2);
		convert("100");
		currency.findViewById(R.id.currency_conv_button_confirm).performClick();
		ShadowActivity shadow = shadowOf(currency);
		assertTrue(currency.isFinishing());
		assertEquals(Activity.RESULT_OK, shadow.getResultCode());
		shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivity(), shadow.getResultCode(), shadow.getResultIntent());
		assertEquals("72.56", main.inputField.getText().toString());
		// A new instance starts with from at position 5, so the chosen pair is kept between
		// instances.
		CurrencyConvActivity again = Robolectric.buildActivity(CurrencyConvActivity.class).setup().get();
		assertEquals(5, again.fromSpinner.getSelectedItemPosition());
	}

	@Test
	public void serviceDownShowsNoResponse() throws Exception {
		// The server is stopped and the field nulled so tearDown skips it. The fetch must then
		// fail with the no-response toast and a blank result.
		server.stop(0);
		server = null;
		convert("100");
		assertEquals(currency.getString(R.string.no_response_from_server), ShadowToast.getTextOfLatestToast());
		assertEquals("", currency.convertedTextView.getText().toString());
		// After a restart on the same port the converter works again: 2 × 0.7256 = 1.4512.
		server = StandInServer.start(80);
		convert("2");
		assertEquals("1.4512", currency.convertedTextView.getText().toString());
	}

	@Test
	public void amountTakesOnePoint() throws Exception {
		currency.findViewById(R.id.currency_conv_button11).performLongClick();
		// The second point press is ignored, so 1, point, point, 5 gives 1.5.
		for (int id : new int[] {R.id.currency_conv_button1, R.id.currency_conv_button10, R.id.currency_conv_button10, R.id.currency_conv_button5}) {
			currency.findViewById(id).performClick();
		}
		assertEquals("1.5", currency.amountEditText.getText().toString());
	}

	@Test
	public void emptyAmountIsRefused() throws Exception {
		convert("");
		assertEquals(currency.getString(R.string.please_input_correct_digital), ShadowToast.getTextOfLatestToast());
		// An empty amount is refused before any query is made, so lastQuery stays null.
		assertEquals(null, currency.lastQuery);
	}
}
