/*
 * Handler behind ItemListView.refresh(): on any message it marks the list as loading, removes
 * every row and starts a new LoadListThread, which adds the rows again without another tracking
 * pass.
 */
package com.bravanex.sdk;

import android.os.Handler;
import android.os.Message;

final class RefreshHandler extends Handler {
    private ItemListView listView;

    RefreshHandler(ItemListView itemListView) {
        this.listView = itemListView;
    }

    @Override
    public final void handleMessage(Message message) {
        try {
            this.listView.loading = true;
            this.listView.removeAllViews();
            new LoadListThread(this.listView).start();
            super.handleMessage(message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
