package velvazo.helloworld;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Pager adapter over the live list shared with the activity; appending to that list needs a
 * refresh call on this adapter.
 */
final class GuidePagerAdapter extends android.support.v4.view.PagerAdapter {
	final GuideActivity activity;

	public GuidePagerAdapter(GuideActivity context, List v) {
		activity = context;
		views = v;
	}

	private List views;

	@Override
	public void destroyItem(ViewGroup arg0, int arg1, Object arg2) {
		// Removes the view at arg1 from the container; the list entry itself stays.
		arg0.removeView((View) views.get(arg1));
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		// Pages are keyed by their own View object, so a page matches only the identical instance.
		return arg0 == arg1;
	}

	@Override
	public int getCount() {
		return views.size();
	}

	@Override
	public Object instantiateItem(ViewGroup arg0, int arg1) {
		// Each list view is added once; a view can have only one parent, so it must be removed
		// before it is instantiated again.
		arg0.addView((View) views.get(arg1));
		return views.get(arg1);
	}
}
