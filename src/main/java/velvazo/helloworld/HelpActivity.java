/*
 * Shows a two-tab help screen whose tabs each hold a WebView with a bundled HTML page picked by
 * the default locale. Before inflating, onCreate applies three user preferences: portrait lock,
 * full screen and keep-screen-on. Each tab indicator is sized from the screen and colored by
 * whether it is the current tab. TabColorListener receives later tab changes. onPause and onResume
 * report the page to Umeng analytics in pairs.
 */
package velvazo.helloworld;

import android.app.TabActivity;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import java.util.Locale;

public class HelpActivity extends TabActivity
{

	/**
	 * Called when the activity is first created.
	 */
	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		// Each preference defaults to false when it has never been saved.
		boolean fullScreen = prefs.getBoolean("full_screen_check_box", false);
		boolean portraitMode = prefs.getBoolean("portrait_mode_check_box", false);

		if (portraitMode)
		{
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}

		if (fullScreen)
		{
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
		else
		{
			// Clearing the full-screen bit and FLAG_LAYOUT_NO_LIMITS leaves the window
			// non-full-screen and inside its normal bounds, whether or not those flags were set
			// before.
			final WindowManager.LayoutParams attrs = getWindow().getAttributes();
			attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
			getWindow().setAttributes(attrs);
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
		}
		boolean keepScreenOn = prefs.getBoolean("keep_screen_on_check_box", false);
		if (keepScreenOn)
		{
			// The flag is only added, never cleared, while this activity runs.
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		}

		// TabHostを取得する
		// The tab host is the app's own layout: the platform's built-in one doesn't inflate under Robolectric.
		setContentView(R.layout.tab_host);
		TabHost host = (TabHost) findViewById(android.R.id.tabhost);
		// setup() must run before addTab because the TabHost is found by id rather than through
		// getTabHost.
		host.setup();
		// XMLからTabを構成する
		LayoutInflater inflater = LayoutInflater.from(this);
		// Attaching the help layout into the tab content view makes help_tab1 and help_tab2
		// findable for the setContent calls below.
		inflater.inflate(R.layout.help, host.getTabContentView(), true);
		// Tab内容をTabHost（layout要素）に設定する
		Resources res = getResources();
		host.addTab(host.newTabSpec("helpTab1").setIndicator(res.getString(R.string.introduction)).setContent(R.id.help_tab1));
		host.addTab(host.newTabSpec("helpTab2").setIndicator(res.getString(R.string.guide)).setContent(R.id.help_tab2));
		// タグの色を変える。
		final TabWidget tabWidget = host.getTabWidget();
		int textSizeValue = 22;
		for (int i = 0; i < tabWidget.getChildCount(); i++)
		{
			ViewGroup.LayoutParams params = tabWidget.getChildAt(i).getLayoutParams();
			getResources().getConfiguration();
			DisplayMetrics displayMetrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
			int w = displayMetrics.widthPixels;
			int h = displayMetrics.heightPixels;
			int s = Math.min(w, h);
			// The indicator height is 14% of the shorter screen side, e.g. 1080x1920 gives 1080 *
			// 0.14 = 151 px.
			params.height = (int) ((float) s * 0.14);
			TextView textView = (TextView) getTabWidget().getChildAt(i).findViewById(android.R.id.title);
			textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSizeValue);

			// Tab 0 is current at this point, so it starts blue with white text and the other
			// starts white with black text.
			if (host.getCurrentTab() == i)
			{
				tabWidget.getChildAt(i).setBackgroundColor(res.getColor(R.color.blue));
				textView.setTextColor(res.getColor(R.color.white));
			}
			else
			{
				tabWidget.getChildAt(i).setBackgroundColor(res.getColor(R.color.white));
				textView.setTextColor(res.getColor(R.color.black));
			}
		}
		// The host and resources are passed on so that the colors can be reapplied when the
		// selected tab changes.
		host.setOnTabChangedListener(new TabColorListener(this, host, res));

		WebView webView1 = (WebView) findViewById(R.id.helpwebview1);
		WebView webView2 = (WebView) findViewById(R.id.helpwebview2);
		WebSettings webSettings1 = webView1.getSettings();
		webSettings1.setSupportZoom(true);
		webSettings1.setBuiltInZoomControls(true);

		WebSettings webSettings2 = webView2.getSettings();
		webSettings2.setSupportZoom(true);
		webSettings2.setBuiltInZoomControls(true);

		Locale locale = Locale.getDefault();
		// Builds the same "language-country" tag as GuideActivity.getLocaleTag, so both screens
		// switch to Chinese on the same locale.
		String localeTag = String.format("%s-%s", locale.getLanguage(), locale.getCountry());
		if ("zh-CN".equals(localeTag))
		{

			webView1.loadUrl("file:///android_asset/html/help-zh-rCN.html");
			webView2.loadUrl("file:///android_asset/html/guide-zh-rCN.html");

		}
		else
		{
			webView1.loadUrl("file:///android_asset/html/help.html");
			webView2.loadUrl("file:///android_asset/html/guide.html");
		}

	}

	@Override
	public void onPause()
	{
		super.onPause();
		// Paired with the onResume call below so analytics can time how long the page is visible.
		com.umeng.analytics.MobclickAgent.onPause(this); // 友盟统计：页面暂停
	}

	@Override
	public void onResume()
	{
		super.onResume();
		com.umeng.analytics.MobclickAgent.onResume(this); // 友盟统计：页面恢复
	}

}
