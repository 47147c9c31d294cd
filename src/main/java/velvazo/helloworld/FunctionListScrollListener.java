/*
 * Saves the function list's scroll position when scrolling comes to rest. onScroll does nothing.
 * onScrollStateChanged calls saveListPosition only for state 0, which is SCROLL_STATE_IDLE, so the
 * position is written once per stop and not on every frame of a fling.
 */
package velvazo.helloworld;

import android.widget.AbsListView;
import android.widget.ListView;

final class FunctionListScrollListener implements AbsListView.OnScrollListener {
    final FunctionMenuListener owner;
    private final ListView list;

    FunctionListScrollListener(FunctionMenuListener owner, ListView list) {
        this.owner = owner;
        this.list = list;
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == 0) {
            owner.saveListPosition(list);
        }
    }
}
