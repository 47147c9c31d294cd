/*
 * Background load of the list: it fetches the recommendation list from the cache, stamps each item
 * with the list's cachePath through setToken, and posts one AddItemRunnable per item to the main
 * thread in list order. On a first load it also starts a PreloadThread over the same list. A
 * reload from RefreshHandler sets loading first, which skips that pass, and this thread clears the
 * flag when it is done.
 */
package com.bravanex.sdk;

import java.util.Iterator;
import java.util.List;

final class LoadListThread extends Thread {
    ItemListView listView;

    LoadListThread(ItemListView listView) {
        this.listView = listView;
    }

    @Override
    public final void run() {
        try {
            List<AppInfo> recommendList = AppRecommendCache.getRecommendList(this.listView.context);
            // A null or empty list adds no rows, but loading is still cleared below.
            if (recommendList != null && recommendList.size() != 0) {
                Iterator<AppInfo> it = recommendList.iterator();
                while (it.hasNext()) {
                    AppInfo appInfo = it.next();
                    appInfo.setToken(this.listView.cachePath);
                    AppRecommendCache.runOnMainThread(new AddItemRunnable(this, appInfo));
                }
                if (!this.listView.loading) {
                    new PreloadThread(this, recommendList).start();
                }
            }
            this.listView.loading = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
