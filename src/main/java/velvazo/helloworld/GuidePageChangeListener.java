/*
 * Runs when a guide page settles. It marks the matching dot as selected and, once the user reaches
 * the last page, may append a final guide page and, under further conditions, an ad page with its
 * own dot. It shows the guide button only on the page of the last dot. Any exception is printed,
 * and the rest of the update is skipped.
 */
package velvazo.helloworld;

import android.view.View;

final class GuidePageChangeListener implements android.support.v4.view.ViewPager.OnPageChangeListener {

	private final GuidePagerAdapter pagerAdapter;
	final GuideActivity activity;

	GuidePageChangeListener(GuideActivity activity, GuidePagerAdapter pagerAdapter) {
		this.activity = activity;
		this.pagerAdapter = pagerAdapter;
	}

	@Override
	public void onPageSelected(int position) {// 页面滚动完毕后
		try {
			for (int i = 0; i < activity.dotsLayout.getChildCount(); i++) {
				if (i == position) {
					activity.dotsLayout.getChildAt(i).setSelected(true);
				} else {
					activity.dotsLayout.getChildAt(i).setSelected(false);
				}
			}
			// Pages are appended only while the view and dot counts differ and the last view is
			// showing; notifyDataSetChanged then tells the pager about the larger count.
			if (activity.views.size() != activity.dotsLayout.getChildCount()
					&& position == activity.views.size() - 1) {
				activity.views.add(activity.createGuideView(
						activity.guideImages[5],
						activity.guideColors[5]));
				// 只有中国区显示广告
				if ("zh-CN".equals(GuideActivity.getLocaleTag())
						&& !activity.isWithinDeadline()
						&& activity.adView == null
						&& com.bravanex.sdk.e.b()) {
					// The ad page is added only when all four tests pass: the zh-CN tag,
					// isWithinDeadline returning false, no existing adView, and
					// com.bravanex.sdk.e.b() returning true.
					View adPage = GuideActivity.createAdView(activity);
					activity.views.add(adPage);
					activity.dotsLayout.addView(activity.createDot());
				}
				pagerAdapter.notifyDataSetChanged();
			}
			// For example, with 7 dots only position 6 shows the button, and every other page
			// hides it.
			if (position == activity.dotsLayout.getChildCount() - 1) {
				activity.guideButton.setVisibility(View.VISIBLE);
			} else {
				activity.guideButton.setVisibility(View.GONE);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

}
