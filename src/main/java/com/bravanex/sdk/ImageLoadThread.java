/*
 * Background thread that asks the cache to fetch an item's icon into the item's temporary file.
 * When that file exists and holds more than one byte, it posts a SetImageRunnable so the main
 * thread shows the icon in the given view.
 */
package com.bravanex.sdk;

import android.widget.ImageView;

final class ImageLoadThread extends Thread {
    private final AppInfo item;
    private final ImageView imageView;
    private ItemView row;

    ImageLoadThread(ItemView row, AppInfo item, ImageView imageView) {
        this.row = row;
        this.item = item;
        this.imageView = imageView;
    }

    @Override
    public final void run() {
        try {
            AppRecommendCache.cacheIcon(this.item);
            // A file of 0 or 1 bytes counts as not fetched and leaves the current image in place.
            if (this.item.tempFile.exists() && this.item.tempFile.length() > 1) {
                AppRecommendCache.runOnMainThread(new SetImageRunnable(this, this.imageView, this.item));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
