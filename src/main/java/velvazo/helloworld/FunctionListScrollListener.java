package velvazo.helloworld;

import android.widget.AbsListView;
import android.widget.ListView;

final class FunctionListScrollListener implements AbsListView.OnScrollListener {
    final FunctionMenuListener owner;
    private final ListView list;

    FunctionListScrollListener(FunctionMenuListener functionmenulistener, ListView listview) {
        owner = functionmenulistener;
        list = listview;
    }

    @Override
    public final void onScroll(AbsListView abslistview, int i, int j, int k) {
    }

    @Override
    public final void onScrollStateChanged(AbsListView abslistview, int i) {
        if (i == 0) {
            owner.saveListPosition(list);
        }
    }
}
