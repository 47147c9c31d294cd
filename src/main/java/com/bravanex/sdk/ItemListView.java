/*
 * Vertical list of recommended-app rows that fills its parent and starts loading its items in the
 * background as soon as it is built. The constructor publishes its RefreshHandler in a static
 * field, so refresh() reloads the most recently built list, and clearing the field turns refresh()
 * into a no-op. The loading flag is shared with LoadListThread and RefreshHandler to tell a reload
 * from the first load.
 */
package com.bravanex.sdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.widget.LinearLayout;

public final class ItemListView extends LinearLayout {
    /**
     * Static and shared by every instance; each new list overwrites it.
     */
    static volatile Handler refreshHandler = null;
    /**
     * RefreshHandler sets this before a reload; LoadListThread skips the tracking pass while it is
     * true and clears it when loading ends.
     */
    volatile boolean loading = false;
    private final RefreshHandler handler = new RefreshHandler(this);
    final Context context;
    final String cachePath;
    final int backgroundColor;
    final int itemColor;

    public ItemListView(Context context, String str) {
        this(context, str, Color.rgb(230, 230, 230));
    }

    private ItemListView(Context context, String cachePath, int backgroundColor) {
        super(context);
        this.context = context;
        this.cachePath = cachePath;
        this.backgroundColor = backgroundColor;
        this.itemColor = Color.WHITE;
        setOrientation(VERTICAL);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setBackgroundColor(this.backgroundColor);
        // Left and right padding are 21/720 of the screen width, so 21 px on a 720 px screen; top
        // padding is 10/720. Without a screen width they fall back to 10 dp and 5 dp.
        int leftPadding = AppRecommendCache.getScreenWidth();
        if (leftPadding > 0) {
            leftPadding = Math.round((leftPadding * 21.0f) / 720.0f);
        } else {
            leftPadding = (int) ((this.context.getResources().getDisplayMetrics().density * 10.0f) + 0.5f);
        }
        int topPadding = AppRecommendCache.getScreenWidth();
        if (topPadding > 0) {
            topPadding = Math.round((topPadding * 10.0f) / 720.0f);
        } else {
            topPadding = (int) ((this.context.getResources().getDisplayMetrics().density * 5.0f) + 0.5f);
        }
        int rightPadding = AppRecommendCache.getScreenWidth();
        if (rightPadding > 0) {
            rightPadding = Math.round((rightPadding * 21.0f) / 720.0f);
        } else {
            rightPadding = (int) ((this.context.getResources().getDisplayMetrics().density * 10.0f) + 0.5f);
        }
        setPadding(leftPadding, topPadding, rightPadding, 0);
        // The load thread starts before the handler is published, so a refresh() during
        // construction still reaches the previously built list.
        new LoadListThread(this).start();
        refreshHandler = this.handler;
    }

    /**
     * Any message makes RefreshHandler clear this list's rows and start a new load on the
     * handler's thread.
     */
    public static void refresh() {
        if (refreshHandler == null) {
            return;
        }
        refreshHandler.sendEmptyMessage(0);
    }

    public static void clearRefreshHandler() {
        refreshHandler = null;
    }
}
