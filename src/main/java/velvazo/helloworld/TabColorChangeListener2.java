/*
 * Recolours the tab strip on every tab change: the current tab gets a blue background with a white
 * title, and each other tab a white background with a black title.
 */
package velvazo.helloworld;

import android.content.res.Resources;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

final class TabColorChangeListener2 implements TabHost.OnTabChangeListener {

	private final Resources res;
	private final TabHost tabHost;
	final UserDefineActivity activity;

	TabColorChangeListener2(UserDefineActivity activity, TabHost tabHost, Resources res) {
		this.activity = activity;
		this.tabHost = tabHost;
		this.res = res;
	}

	public final void onTabChanged(String tabId) {
		// Every tab is repainted each time, so an earlier highlight never lingers on a tab that is
		// no longer current.
		for (int i = 0; i < activity.getTabWidget().getChildCount(); ++i) {
			View view = activity.getTabWidget().getChildAt(i);
			// Each tab indicator has to hold a TextView with android.R.id.title for this lookup
			// and cast.
			TextView tv = (TextView) activity.getTabWidget().getChildAt(i).findViewById(
					android.R.id.title);
			if (tabHost.getCurrentTab() == i) {
				view.setBackgroundColor(res.getColor(R.color.blue));
				tv.setTextColor(res.getColor(R.color.white));
			} else {
				view.setBackgroundColor(res.getColor(R.color.white));
				tv.setTextColor(res.getColor(R.color.black));
			}
		}
	}

}
