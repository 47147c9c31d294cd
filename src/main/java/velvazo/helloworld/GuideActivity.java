/*
 * Builds a portrait onboarding pager that shows five image pages with matching background colors
 * and a row of indicator dots. onCreate picks the Chinese or English image set from the default
 * locale, then inflates one page per image with createGuideView. It then adds the dots and hands
 * the pages to GuidePagerAdapter, a GuidePageChangeListener and a GuideSkipListener. createAdView
 * stores the SDK view in the shared adView field and clearAdView drops it. isWithinDeadline
 * compares a date kept in default preferences with the current time.
 */
package velvazo.helloworld;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class GuideActivity extends Activity
{
	private ViewPager viewPager;// Google提供的用于显示多视图切换的控件
	View adView;// 广告视图
	LinearLayout dotsLayout;
	TextView guideButton;
	/**
	 * Holds the guide pages in display order; the same list is handed to the pager adapter in
	 * onCreate.
	 */
	List<View> views;// 视图集合（图片）
	int[] guideImages;
	int[] guideColors;

	// 创建一个引导视图，传递引导页的图片资源
	final View createGuideView(int guide, int color)
	{
		// Inflated with a null parent, so the item is not attached here; the pager attaches it
		// when the adapter adds the page.
		View inflate = LayoutInflater.from(this.getApplicationContext()).inflate(R.layout.guide_item, null);
		ImageView view = (ImageView) inflate.findViewById(R.id.iguide_img);
		view.setImageResource(guide);
		inflate.setBackgroundColor(color);
		return inflate;
	}

	/**
	 * Returns the default locale as "language-country", e.g. "zh-CN".
	 */
	public static String getLocaleTag()
	{
		Locale locale = Locale.getDefault();
		return String.format("%s-%s", locale.getLanguage(), locale.getCountry());
	}

	// 初始化引导圆点视图,num为引导页的个数，每个引导页都有一个对应的圆灰点个数
	private void addDots(int num)
	{
		for (int idx = 0, len = num; idx < len; idx++)
		{

			View view = createDot();
			dotsLayout.addView(view);
		}

		// Requires num of at least 1: with no children getChildAt(0) returns null and this call
		// throws. Selecting the first dot matches the pager starting on page 0.
		dotsLayout.getChildAt(0).setSelected(true);
	}

	/**
	 * 茲容器內產生dot
	 */
	final View createDot()
	{
		View view = LayoutInflater.from(this.getApplicationContext()).inflate(R.layout.guide_layout_dot, null);
		return view;
	}

	final boolean isWithinDeadline()
	{
		// 取得默认的共用设定Preferences.
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);

		// 指定的期限自sp.儲存体中取得.
		String deadline = "1970-02-01 02:00:00";
		try
		{
			// If reading or decoding throws, deadline keeps the 1970 literal, which is already
			// past, so the method returns false.
			deadline = Base64Util.decodeThrice(
					sp.getString("V2xob2QyRllTbXhhUmprd1lWY3hiQT09", "VFHIyr8iXTJGLXMMRXWCR9NUGmElKPCrTpQjCkPHKALMHZB8CDU9YL=="));
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		// 日期格式.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date dbNow = new Date();
		// 取得现在的日期时间.

		Date dbDeadline = dbNow;

		try
		{
			// On a parse failure dbDeadline stays equal to dbNow, which the check below treats as
			// expired.
			dbDeadline = sdf.parse(deadline);
		}
		catch (ParseException e)
		{
			e.printStackTrace();
		}

		// A deadline equal to now counts as passed; only a deadline strictly later than now
		// returns true.
		if (dbDeadline.before(dbNow) || dbDeadline.equals(dbNow))
		{
			return false;
		}
		else
		{
			return true;
		}

	}

	// 创建广告视图并放入广告布局
	static View createAdView(GuideActivity activity)
	{
		// The SDK view is kept in the activity's adView field so that clearAdView can later
		// release it.
		activity.adView = com.bravanex.sdk.e.b(activity);
		View view = LayoutInflater.from(activity.getApplicationContext()).inflate(R.layout.guide_ad_test, null);
		LinearLayout adLayout = (LinearLayout) view.findViewById(R.id.guide_ad_view);
		adLayout.addView(activity.adView);
		return view;
	}

	// 释放广告视图
	static void clearAdView(GuideActivity activity)
	{
		activity.adView = null;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.guide_activity);

		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		guideImages = new int[4];
		int[] guide_general = { R.drawable.img_guide_1_cn, R.drawable.img_guide_2_cn, R.drawable.img_guide_3_cn,
				R.drawable.img_guide_4_cn, R.drawable.img_guide_5_cn, R.drawable.img_guide_7_cn };
		int[] guide_general_en = { R.drawable.img_guide_1_en, R.drawable.img_guide_2_en, R.drawable.img_guide_3_en,
				R.drawable.img_guide_4_en, R.drawable.img_guide_5_en, R.drawable.img_guide_7_en };

		String locale = getLocaleTag();
		// Only the exact tag "zh-CN" selects the Chinese set; "zh-TW" or "en-US" fall through to
		// English.
		if ("zh-CN".equals(locale))
		{
			guideImages = guide_general;
			try
			{
				// The SDK call runs only for the Chinese locale, and its failure is printed and
				// ignored so the guide still builds.
				com.bravanex.sdk.e.a(this);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
		else
		{
			guideImages = guide_general_en;
		}

		// Six colors parallel the six images by index, for example page 0 gets #FFEEDC.
		guideColors = new int[] { Color.parseColor("#FFEEDC"), Color.parseColor("#C9EBFB"), Color.parseColor("#CCEFBF"),
				Color.parseColor("#E6E0EC"), Color.parseColor("#FFEEDC"), Color.parseColor("#DFDFDF") };

		// Any exception below, such as a missing view id, is printed and onCreate returns with the
		// screen partly wired.
		try
		{
			viewPager = (ViewPager) this.findViewById(R.id.guide_viewpager);
			dotsLayout = (LinearLayout) this.findViewById(R.id.guide_dots);
			guideButton = (TextView) this.findViewById(R.id.guide_btn);

			views = new ArrayList<View>();
			// Only the first five image and color entries are used; the sixth pair is never
			// copied.
			int num = 5;
			int[] pics = new int[num];
			int[] colors = new int[num];

			for (int idx = 0, len = pics.length; idx < len; idx++)
			{
				pics[idx] = guideImages[idx];
				colors[idx] = guideColors[idx];
			}

			for (int index = 0, len = pics.length; index < len; index++)
			{
				View page = this.createGuideView(pics[index], colors[index]);
				views.add(page);// 将实例化后的图片View加入集合
			}

			// Adds one more dot than the pages built here: five pages give six dots.
			addDots(views.size() + 1);
			System.out.println("views.size() = " + views.size());
			// views.size()为集合中图片的个数

			GuidePagerAdapter pagerAdapter = new GuidePagerAdapter(this, views);
			viewPager.setAdapter(pagerAdapter);

			// Viewpager页面切换的监听事件
			viewPager.setOnPageChangeListener(new GuidePageChangeListener(this, pagerAdapter));

			// Button跳转之后第一次进入不在显示引导页
			guideButton.setOnClickListener(new GuideSkipListener(this));

		}
		catch (Exception e)
		{
			e.printStackTrace();
			return;
		}
	}

	/**
	 * Swallows the back key so the guide cannot be left with it.
	 * @see android.app.Activity#onKeyDown(int, android.view.KeyEvent)
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

}
