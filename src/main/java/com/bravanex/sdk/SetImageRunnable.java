package com.bravanex.sdk;

import android.graphics.BitmapFactory;
import android.widget.ImageView;

/**
 * Runs on the main thread and decodes the cached icon file into the ImageView.
 */
final class SetImageRunnable implements Runnable {
    private ImageLoadThread loadThread;
    private final ImageView imageView;
    private final AppInfo item;

    SetImageRunnable(ImageLoadThread imageLoadThread, ImageView imageView, AppInfo appInfo) {
        this.loadThread = imageLoadThread;
        this.imageView = imageView;
        this.item = appInfo;
    }

    @Override
    public final void run() {
        try {
            // Decode failures are swallowed. A null bitmap from decodeFile clears the image.
            this.imageView.setImageBitmap(BitmapFactory.decodeFile(this.item.tempFile.getAbsolutePath()));
        } catch (Exception e) {
        }
    }
}
