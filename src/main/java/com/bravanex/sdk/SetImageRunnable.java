/*
 * Runs on the main thread to show a bitmap decoded from the item's cached icon file in the row's
 * image view. Any exception is swallowed, leaving the current image.
 */
package com.bravanex.sdk;

import android.graphics.BitmapFactory;
import android.widget.ImageView;

final class SetImageRunnable implements Runnable {
    private ImageLoadThread loadThread;
    private final ImageView imageView;
    private final AppInfo item;

    SetImageRunnable(ImageLoadThread loadThread, ImageView imageView, AppInfo item) {
        this.loadThread = loadThread;
        this.imageView = imageView;
        this.item = item;
    }

    @Override
    public final void run() {
        try {
            this.imageView.setImageBitmap(BitmapFactory.decodeFile(this.item.tempFile.getAbsolutePath()));
        } catch (Exception e) {
        }
    }
}
