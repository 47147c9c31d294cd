/*
 * Robolectric tests cover the payment screen against a local HTTP server from StandInServer on
 * port 80. payScreen builds a visible PayActivity and waits for its progress dialog to close, and
 * payDialog fills the device dialog with an ID for another device and confirms it. The tests check
 * the prices for each period, which device IDs are refused, and the payment page address built for
 * an accepted ID. They also check that a payment that does not complete leaves the app unpaid.
 */
package velvazo.helloworld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import stubs.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class PayTest {
	private HttpServer server;

	@Before
	public void setUp() throws Exception {
		new File("/data/data/velvazo.helloworld").mkdirs();
		server = StandInServer.start(80);
	}

	@After
	public void tearDown() {
		server.stop(0);
	}

	/**
	 * Polls up to 100 times at 50 ms, idling the main looper. Timeouts are left to the assertions
	 * that follow.
	 */
	private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	private PayActivity payScreen() throws InterruptedException {
		PayActivity pay = Robolectric.buildActivity(PayActivity.class).setup().visible().get();
		// The progress dialog covers the price loading, so waiting for it to close means the
		// prices have arrived.
		waitFor(() -> !pay.progressDialog.isShowing());
		return pay;
	}

	private AlertDialog payDialog(PayActivity pay, String id) {
		pay.payButton.performClick();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		// Switching to another device clears and unlocks the ID field before the ID is typed.
		dialog.findViewById(R.id.pay_another_device).performClick();
		((EditText) dialog.findViewById(R.id.pay_device_id_edittext)).setText(id);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return dialog;
	}

	@Test
	public void pricesLoadAndFollowThePeriod() throws Exception {
		PayActivity pay = payScreen();
		TextView price = (TextView) pay.findViewById(R.id.pay_price_textview);
		// The first period costs 1.99 and period 1 costs 4.99, and the price uses a full-width
		// dollar sign. periodIds maps the chosen period to the id 8.
		assertEquals("1.99＄", price.getText().toString());
		((Spinner) pay.findViewById(R.id.pay_period_spinner)).setSelection(1);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("4.99＄", price.getText().toString());
		assertEquals("8", pay.periodIds[pay.selectedPeriod]);
	}

	@Test
	public void thisDeviceFillsTheIdAndAnotherClearsIt() throws Exception {
		PayActivity pay = payScreen();
		pay.payButton.performClick();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		EditText id = (EditText) dialog.findViewById(R.id.pay_device_id_edittext);
		// A null deviceId leaves the field empty, so an empty field is compared as "null".
		assertEquals(String.valueOf(pay.deviceId), id.getText().toString().isEmpty() ? "null" : id.getText().toString());
		assertFalse(id.isEnabled());
		dialog.findViewById(R.id.pay_another_device).performClick();
		assertEquals("", id.getText().toString());
		assertTrue(id.isEnabled());
	}

	@Test
	public void forbiddenDeviceIdsAreRefused() throws Exception {
		PayActivity pay = payScreen();
		// Each of these IDs must be refused with device_id_error, and the dialog is filled again
		// for each one.
		for (String id : new String[] {"AB12345678", "A-B", "00000000AB", "abffffffff"}) {
			payDialog(pay, id);
			assertEquals(pay.getString(R.string.device_id_error), ShadowToast.getTextOfLatestToast());
		}
		payDialog(pay, "AB3579C");
		// An accepted ID opens the payment page. Its query carries the ID, period number 4 and the
		// default period's fee of 1.99.
		assertEquals("http://payment.example/pay_wap_en2.htm?equipment_id=AB3579C&period_no=4&version=1.0&total_fee=1.99",
				shadowOf(pay).getNextStartedActivity().getDataString());
	}

	@Test
	public void payingThroughTheStandInsEndsUnpaid() throws Exception {
		// Chinese resources and locale take the order-signing payment path, which ends in the
		// can_not_access_pay_platform toast.
		RuntimeEnvironment.setQualifiers("zh-rCN");
		java.util.Locale.setDefault(java.util.Locale.SIMPLIFIED_CHINESE);
		try {
			PayActivity pay = payScreen();
			AlertDialog dialog = payDialog(pay, "AB3579C");
			// The order's signing key is a hidden string in the given code: signing stops there.
			assertEquals(pay.getString(R.string.can_not_access_pay_platform), ShadowToast.getTextOfLatestToast());

			// Clears the toast so the wait below sees only the toast from the payment thread.
			ShadowToast.reset();
			EditText id = (EditText) dialog.findViewById(R.id.pay_device_id_edittext);
			// Runs the payment thread directly with a listener and an order built for this screen,
			// to reach its completion handling.
			new PayThread(new PayClickListener(pay, id, pay.getResources()), PayActivity.buildOrderInfo(pay)).start();
			waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
			assertEquals(pay.getString(R.string.pay_not_completed), ShadowToast.getTextOfLatestToast());
			// A payment that does not complete leaves the expiry at "0", re-enables the pay button
			// and writes no licence entry.
			assertEquals("0", pay.expiredTime);
			assertTrue(pay.payButton.isEnabled());
			assertFalse(PreferenceManager.getDefaultSharedPreferences(pay).contains("WWxoT2JnPT0="));
			HexConvActivity hex = Robolectric.buildActivity(HexConvActivity.class).setup().get();
			// A new hex converter still shows the 000 key label, the same value the unpaid hex
			// test expects.
			assertEquals("000", hex.button000.getText().toString());
		} finally {
			// Only the locale is restored here, since it is JVM-wide.
			java.util.Locale.setDefault(java.util.Locale.US);
		}
	}
}
