/*
 * Robolectric tests open the main screen's more and help menus by position and check what each
 * entry starts, using a local HTTP server from StandInServer on port 80 for network calls. pick
 * clicks a menu key, chooses a list entry in the latest dialog and drains the main looper. The
 * tests check that each more entry opens its screen with its request code, and that the help
 * entries play the tutorial video, send feedback, check for updates, offer download sources and
 * share the app. A long press on the more key runs a licence restore that the server refuses.
 */
package velvazo.helloworld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.EditText;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import stubs.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class MenusTest {
	private HttpServer server;
	private HelloWorldActivity activity;

	@Before
	public void setUp() throws Exception {
		// Also creates the XmlFiles folder under the app data directory before the activity is
		// built.
		new File("/data/data/velvazo.helloworld/XmlFiles").mkdirs();
		server = StandInServer.start(80);
		activity = Robolectric.buildActivity(HelloWorldActivity.class).setup().visible().get();
	}

	@After
	public void tearDown() {
		server.stop(0);
	}

	private void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void pick(int menuKey, int item) {
		activity.findViewById(menuKey).performClick();
		((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, item, item);
		idle();
	}

	@Test
	public void moreMenuOpensWhatItNames() {
		Class<?>[] screens = {UserDefineActivity.class, HexConvActivity.class, UnitConvActivity.class,
				CurrencyConvActivity.class, SettingActivity.class};
		// Entries 1 to 5 start their screens for a result with these codes. Entry 6 starts
		// PayActivity without one, entry 0 shows the history dialog and entry 7 finishes the main
		// screen.
		int[] requestCodes = {5, 1, 1, 2, 3};
		for (int i = 0; i < screens.length; i++) {
			pick(R.id.key_more, i + 1);
			// Reading the next started activity removes it from the shadow's queue, so each pass
			// sees only the start from its own pick.
			org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
			assertEquals(screens[i].getName(), started.intent.getComponent().getClassName());
			assertEquals(requestCodes[i], started.requestCode);
		}
		pick(R.id.key_more, 6);
		assertEquals(PayActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		pick(R.id.key_more, 0);
		assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.text_history_listView) != null);
		pick(R.id.key_more, 7);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void videoOpensTheAddressFromVideoXml() {
		ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Reports a connected Wi-Fi network first, since the video entry is expected to check
		// connectivity before opening the address.
		shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		pick(R.id.key_help, 1);
		Intent video = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, video.getAction());
		// The address is expected to come from the video XML file.
		assertEquals("http://www.appvendor.example/video/tutorial-en.mp4", video.getDataString());
		pick(R.id.key_help, 0);
		assertEquals(HelpActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void feedbackIsRefusedBlankAndReachesTheServer() throws Exception {
		// The server's feedback list is static, so it is emptied before this test counts on its
		// first entry.
		StandInServer.feedback.clear();
		pick(R.id.key_help, 2);
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		EditText suggestion = (EditText) dialog.findViewById(R.id.feedback_suggestion);
		dialog.findViewById(R.id.feedback_submit).performClick();
		// Submitting a blank suggestion sends nothing and instead puts the suggestion_is_blank
		// text into the field's hint.
		assertEquals(activity.getString(R.string.suggestion_is_blank), suggestion.getHint().toString());
		suggestion.setText("More units, please");
		((EditText) dialog.findViewById(R.id.feedback_contact)).setText("me@example.org");
		dialog.findViewById(R.id.feedback_submit).performClick();
		// Sending runs off the main thread, so this only sleeps, for up to about 5 seconds, until
		// the server has recorded a post.
		for (int i = 0; i < 100 && StandInServer.feedback.isEmpty(); i++) {
			Thread.sleep(50);
		}
		String post = StandInServer.feedback.get(0);
		// The body is form-encoded: @ becomes %40, a comma becomes %2C and spaces become +. The
		// version field is also checked.
		assertTrue(post, post.contains("contact=me%40example.org") && post.contains("suggestion=More+units%2C+please") && post.contains("version=1"));
	}

	@Test
	public void updateCheckSaysThisIsTheLatestVersion() {
		pick(R.id.key_help, 3);
		assertEquals(activity.getString(R.string.latest_version), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aboutOffersTheDownloadSourcesAndShareSendsTheApp() {
		pick(R.id.key_help, 4);
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		AlertDialog sources = (AlertDialog) ShadowDialog.getLatestDialog();
		// Accepting the about dialog opens a list of two download sources. Picking the second
		// opens its address.
		assertEquals(2, sources.getListView().getAdapter().getCount());
		sources.getListView().performItemClick(null, 1, 1);
		idle();
		assertEquals("http://www.appvendor.example/", shadowOf(activity).getNextStartedActivity().getDataString());

		pick(R.id.key_help, 6);
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// Entry 6 shares through a chooser. Entry 7 asks for confirmation, then opens the store
		// page for this package.
		pick(R.id.key_help, 7);
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals("https://play.google.com/store/apps/details?id=velvazo.helloworld", shadowOf(activity).getNextStartedActivity().getDataString());
	}

	@Test
	public void licenceRestoreIsRefusedByTheLicenceServer() throws Exception {
		// A long press on more starts the restore behind a progress dialog, polled for up to about
		// 5 seconds.
		activity.findViewById(R.id.key_more).performLongClick();
		for (int i = 0; i < 100 && activity.progressDialog.isShowing(); i++) {
			Thread.sleep(50);
			idle();
		}
		assertEquals(activity.getString(R.string.need_to_be_authorized),
				((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
		// A refused restore must not write the licence entry that PaidState.set stores under this
		// key.
		assertTrue(!android.preference.PreferenceManager.getDefaultSharedPreferences(activity).contains("WWxoT2JnPT0="));
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals(PayActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}
}
