/*
 * Runs on the main thread to put the scaled icon from ImageLoader into the banner's icon view,
 * printing any failure.
 */
package com.bravanex.sdk;

import android.graphics.Bitmap;

final class SetImageRunnable2 implements Runnable {
	private final Bitmap bitmap;
	private ImageLoader loader;
	SetImageRunnable2(ImageLoader loader,Bitmap bitmap)
	{
		this.loader=loader;
		this.bitmap=bitmap;
	}
	public void run() {
		try {
			loader.owner.iconView.setImageBitmap(bitmap);
        } catch (Exception e) {
           e.printStackTrace();
        }

	}
}
