/*
 * Runs on the main thread to append one recommended item to the list: a row for the item, then a
 * divider strip in the list's background color whose height scales with the screen width.
 */
package com.bravanex.sdk;

final class AddItemRunnable implements Runnable {
    private LoadListThread loadThread;
    private final AppInfo item;

    AddItemRunnable(LoadListThread loadThread, AppInfo item) {
        this.loadThread = loadThread;
        this.item = item;
    }

    @Override
    public final void run() {
        try {
            ItemListView listView = this.loadThread.listView;
            listView.addView(new ItemView(listView, listView.context, this.item));
            int screenWidth = AppRecommendCache.getScreenWidth();
            // Divider height is 21/720 of the screen width when that is known, so a 720 px screen
            // gives 21 px; otherwise it is about 10 dp, rounded from the display density.
            listView.addView(new DividerLayout(listView.context, listView.backgroundColor, screenWidth > 0 ? Math.round((screenWidth * 21.0f) / 720.0f) : (int) ((listView.context.getResources().getDisplayMetrics().density * 10.0f) + 0.5f)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
