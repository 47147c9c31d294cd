/*
 * Robolectric tests walk the GuideActivity pages with the ViewPager and check its dot indicator,
 * its page list that grows as the user nears the end, and its last-page button. Under a
 * simplified-Chinese locale the guide adds an ItemListView page and starts BravaNexActivity. The
 * BravaNexActivity banner flips to a pair of panels and its reports land in ReportSender.log.
 * waitFor polls with the main looper idled, so work from background threads can reach the UI.
 * tearDown puts the default locale back after the tests that change it.
 */
package velvazo.helloworld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;
import com.bravanex.sdk.AppBannerView;
import com.bravanex.sdk.ItemListView;
import com.bravanex.sdk.LeftSidePanel;
import com.bravanex.sdk.ReportSender;
import com.bravanex.sdk.RightSidePanel;
import com.bravanex.sdk.activity.BravaNexActivity;
import java.io.File;
import java.util.Locale;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GuideTest {
	@Before
	public void setUp() {
		new File("/data/data/velvazo.helloworld").mkdirs();
	}

	@After
	public void tearDown() {
		// The default locale is JVM-wide, so it is reset after each test.
		Locale.setDefault(Locale.US);
	}

	/**
	 * Polls up to 100 times at 50 ms (about 5 seconds), idling the main looper between checks. It
	 * returns quietly on timeout, leaving the failure to the assertions.
	 */
	private static void waitFor(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	private static void turnTo(GuideActivity guide, int page) {
		((ViewPager) guide.findViewById(R.id.guide_viewpager)).setCurrentItem(page, false);
		// Setting the page without smooth scrolling and then idling lets page-change listeners run
		// before the test inspects dots or pages.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void guidePagesMoveTheDotsAndSkipOpensTheCalculator() {
		GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().visible().get();
		LinearLayout dots = (LinearLayout) guide.findViewById(R.id.guide_dots);
		assertEquals(5, guide.views.size());
		// The dots already number six while only five pages exist. The sixth page appears once
		// page 4 is reached, as checked two lines below.
		assertEquals(6, dots.getChildCount());
		turnTo(guide, 2);
		assertTrue(dots.getChildAt(2).isSelected() && !dots.getChildAt(0).isSelected());
		turnTo(guide, 4);
		assertEquals(6, guide.views.size());
		turnTo(guide, 5);
		// Only the last page shows the guide button. Clicking it starts HelloWorldActivity and
		// finishes the guide.
		assertEquals(View.VISIBLE, guide.guideButton.getVisibility());
		guide.guideButton.performClick();
		assertEquals(HelloWorldActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
		assertTrue(guide.isFinishing());
	}

	@Test
	public void chineseGuideShowsTheRecommendationsAndReleasesThem() throws Exception {
		Locale.setDefault(Locale.SIMPLIFIED_CHINESE);
		GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().visible().get();
		// Waits until e::b returns true before paging.
		waitFor(com.bravanex.sdk.e::b);
		turnTo(guide, 4);
		// In this locale, reaching page 4 gives seven pages instead of six, and adView holds an
		// ItemListView that fills in the background.
		assertEquals(7, guide.views.size());
		ItemListView list = (ItemListView) guide.adView;
		waitFor(() -> list.getChildCount() >= 3);
		assertTrue(list.getChildCount() >= 3);
		turnTo(guide, 6);
		guide.guideButton.performClick();
		// Leaving the guide through its button must set adView to null.
		assertNull(guide.adView);
	}

	@Test
	public void chineseStartOpensTheSdkScreenWhoseBannerTurnsToThePanels() throws Exception {
		Locale.setDefault(Locale.SIMPLIFIED_CHINESE);
		// The log is static and shared by all tests, so it is cleared before counting entries.
		ReportSender.log.clear();
		GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().visible().get();
		waitFor(() -> shadowOf(guide).peekNextStartedActivity() != null);
		Intent launch = shadowOf(guide).getNextStartedActivity();
		assertEquals(BravaNexActivity.class.getName(), launch.getComponent().getClassName());
		// Builds the SDK activity from the recorded intent, because Robolectric does not start it.
		// Its content root holds a ViewFlipper whose first child is the banner.
		BravaNexActivity sdk = Robolectric.buildActivity(BravaNexActivity.class, launch).setup().visible().get();
		ViewFlipper pages = (ViewFlipper) ((ViewGroup) sdk.findViewById(android.R.id.content)).getChildAt(0);
		AppBannerView banner = (AppBannerView) pages.getChildAt(0);
		// Waits for at least four report entries before checking that the banner impression was
		// logged.
		waitFor(() -> ReportSender.log.size() >= 4);
		assertTrue(ReportSender.log.toString(), ReportSender.log.contains("impression 102 banner"));
		((ViewGroup) ((ViewGroup) banner.getChildAt(1)).getChildAt(0)).getChildAt(0).performClick();
		// Clicking inside the banner flips to a view holding a LeftSidePanel and a RightSidePanel.
		// A click inside the right panel then finishes the activity.
		ViewGroup panels = (ViewGroup) pages.getCurrentView();
		assertTrue(panels.getChildAt(0) instanceof LeftSidePanel && panels.getChildAt(1) instanceof RightSidePanel);
		((ViewGroup) ((ViewGroup) panels.getChildAt(1)).getChildAt(0)).getChildAt(0).performClick();
		assertTrue(sdk.isFinishing());
	}
}
