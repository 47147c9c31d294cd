/*
 * Recolors every tab indicator whenever the selected tab changes: the current one gets a blue
 * background with white title text, the rest white with black text.
 */
package velvazo.helloworld;

import android.app.TabActivity;
import android.content.res.Resources;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

final class TabColorListener implements TabHost.OnTabChangeListener {

	final TabActivity activity;

	private final  TabHost tabHost;

	private final Resources resources;

	TabColorListener(TabActivity activity, TabHost tabHost, Resources resources) {
		this.activity = activity;
		this.tabHost = tabHost;
		this.resources = resources;
	}

	@Override
	public void onTabChanged(String tabId) {
		int i = 0;
		while (i < activity.getTabWidget().getChildCount()) {
			View view = activity.getTabWidget().getChildAt(i);
			// Each indicator must contain a TextView with id android.R.id.title, or tv is null and
			// setTextColor throws.
			TextView tv = (TextView) activity.getTabWidget()
					.getChildAt(i).findViewById(android.R.id.title);
			if (tabHost.getCurrentTab() == i) {
				view.setBackgroundColor(resources.getColor(R.color.blue));
				tv.setTextColor(resources.getColor(R.color.white));
			} else {
				view.setBackgroundColor(resources.getColor(R.color.white));
				tv.setTextColor(resources.getColor(R.color.black));
			}
			i++;
		}
	}
}
