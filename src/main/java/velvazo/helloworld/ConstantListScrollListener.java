/*
 * Saves the constant list's position through activity.savePosition each time scrolling comes to
 * rest; the per-frame onScroll callback is left empty.
 */
package velvazo.helloworld;

import android.widget.AbsListView;
import android.widget.ListView;

final class ConstantListScrollListener implements AbsListView.OnScrollListener {

	final HelloWorldActivity activity;
	private final ListView listView;

	ConstantListScrollListener(HelloWorldActivity activity, ListView listView) {
		this.activity = activity;
		this.listView = listView;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		switch (scrollState) {
		// Only the idle state triggers a save, so a fling is stored once when it stops rather than
		// at every intermediate state.
		case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:// 空闲状态
			activity.savePosition(this.listView);
			break;
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
	}

}
