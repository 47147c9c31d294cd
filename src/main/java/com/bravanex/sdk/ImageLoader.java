/*
 * Fetches the next recommended app off the main thread and posts its name and description to the
 * banner, then fetches and posts its icon. Any exception is only printed.
 */
package com.bravanex.sdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

final class ImageLoader extends Thread {
	AppBannerView owner;
	private final Context context;

	ImageLoader(AppBannerView owner,Context context) {
		this.owner= owner;
		this.context=context;
	}

	@Override
	public final void run() {
		try {
			// If no app comes back, nothing is posted: the detail panel stays invisible and the
			// action button only finishes the banner.
			owner.appInfo=AppRecommendCache.getNextApp(context);
			if (owner.appInfo!=null) {
				owner.appInfo.setToken(AppRecommendCache.getPromptText());
				ReportSender.sendTrackingEvent(owner.appInfo);
				AppRecommendCache.runOnMainThread(new ShowInfoRunnable(this));
				// The text is shown first; the icon is decoded from appInfo.tempFile after
				// cacheIcon and scaled to the same square size InfoLayout gives the icon.
				AppRecommendCache.cacheIcon(owner.appInfo);
				Bitmap bitmap = BitmapFactory.decodeFile(owner.appInfo.tempFile.getAbsolutePath());

				Bitmap smallBitmap = BitmapUtils.scaleBitmap(bitmap,
						AppBannerView.scaleSize(161),
						AppBannerView.scaleSize(161));
				AppRecommendCache.runOnMainThread(new SetImageRunnable2(this, smallBitmap));
			}

		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
