/*
 * Serves a list of prebuilt views to a ViewPager. Each page object is the view itself: it is added
 * to the container on instantiate and removed on destroy. The count follows the list's current
 * size, so adding to the list and calling notifyDataSetChanged adds pages.
 */
package velvazo.helloworld;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

final class GuidePagerAdapter extends android.support.v4.view.PagerAdapter {
	final GuideActivity activity;

	public GuidePagerAdapter(GuideActivity activity, List<View> views) {
		this.activity = activity;
		this.views = views;
	}

	private List<View> views;

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// Removes the view at position from the container; the list entry itself stays.
		container.removeView(views.get(position));
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// The identity check works because instantiateItem returns the same view it added to the
		// container.
		return view == object;
	}

	@Override
	public int getCount() {
		return views.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		container.addView(views.get(position));
		return views.get(position);
	}
}
