/*
 * Robolectric tests of three screens: how the settings change the calculator's result format, the
 * help screen's two tabs and their asset pages, and the introduction screen's start button. Each
 * test builds its own activities after setUp makes the app's data folder.
 */
package velvazo.helloworld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.webkit.WebView;
import android.widget.TabHost;
import java.io.File;
import java.io.InputStream;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsHelpTest {
	@Before
	public void setUp() {
		new File("/data/data/velvazo.helloworld").mkdirs();
	}

	@SuppressWarnings("deprecation")
	@Test
	public void settingsChangeTheResultFormat() {
		HelloWorldActivity main = Robolectric.buildActivity(HelloWorldActivity.class).setup().get();
		// The settings screen is built on its own, and the intent main started is delivered back
		// as a canceled result for request 3, as when the user leaves settings with back.
		main.startActivityForResult(new Intent(main, SettingActivity.class), 3);
		SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
		((CheckBoxPreference) settings.findPreference("scientific_notation_check_box")).setChecked(true);
		shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
		main.inputField.setText("1÷3");
		main.findViewById(R.id.key_equals).performClick();
		// With scientific notation checked, 1÷3 shows the full double, 0.3333333333333333.
		assertEquals("0.3333333333333333", main.resultView.getText().toString());

		((CheckBoxPreference) settings.findPreference("scientific_notation_check_box")).setChecked(false);
		((ListPreference) settings.findPreference("decimal_place_list_preference")).setValue("2");
		// The input still holds "1÷3". With scientific notation off and two decimal places, it
		// shows 0.33. The settings screen has no font_size preference.
		main.findViewById(R.id.key_equals).performClick();
		assertEquals("0.33", main.resultView.getText().toString());
		assertEquals(null, settings.findPreference("font_size"));
	}

	@Test
	public void helpShowsBothTabsFromTheAssets() throws Exception {
		HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().visible().get();
		TabHost host = (TabHost) help.findViewById(android.R.id.tabhost);
		assertTrue(shadowOf(host).getSpecByTag("helpTab1") != null && shadowOf(host).getSpecByTag("helpTab2") != null);
		assertEquals("file:///android_asset/html/help.html", shadowOf((WebView) help.findViewById(R.id.helpwebview1)).getLastLoadedUrl());
		assertEquals("file:///android_asset/html/guide.html", shadowOf((WebView) help.findViewById(R.id.helpwebview2)).getLastLoadedUrl());
		// Each English and zh-rCN page must open and have a first byte greater than zero; read()
		// returns -1 on an empty page, so an empty page fails too.
		for (String page : new String[] {"help.html", "guide.html", "help-zh-rCN.html", "guide-zh-rCN.html"}) {
			try (InputStream in = help.getAssets().open("html/" + page)) {
				assertTrue(in.read() > 0);
			}
		}
	}

	@Test
	public void introductionOpensTheCalculator() {
		IntroduceActivity intro = Robolectric.buildActivity(IntroduceActivity.class).setup().get();
		// The start button launches HelloWorldActivity and finishes the introduction screen.
		intro.findViewById(R.id.beginToStartButton).performClick();
		assertEquals(HelloWorldActivity.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
		assertTrue(intro.isFinishing());
	}
}
