/*
 * A background thread that caches an app's icon, decodes it from task.tempFile, scales it to a 128
 * dp square and puts it into the notification views on the main thread. Any exception is printed
 * and ignored, which leaves the earlier icon in place.
 */
package com.bravanex.sdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.RemoteViews;

/**
 * 游戏缩略图下载
 */
final class ThumbnailLoader extends Thread {
	/**
	 * 任务信息
	 */
	private final AppInfo task;
	/**
	 * 通知栏
	 */
	private final RemoteViews views;
	/**
	 * 应用程序上下文
	 */
	private final Context context;
	/**
	 * 通知栏图标ID
	 */
	private final int iconId;

	/**
	 * @param task
	 *            任务信息
	 * @param context
	 *            应用程序上下文
	 * @param views
	 *            通知栏
	 * @param iconId
	 *            图标ID
	 */
	ThumbnailLoader(AppInfo task, Context context, RemoteViews views,
			int iconId) {
		super();
		this.task = task;
		this.context = context;
		this.views = views;
		this.iconId = iconId;
	}

	@Override
	public final void run() {
		try {
			/* 下载游戏缩略图 */
			AppRecommendCache.cacheIcon(task);

			/* 读取图标并创建位图 */
			int width = (int) (context.getResources().getDisplayMetrics().density * 128.0F + 0.5F);
			Bitmap bmp = BitmapFactory.decodeFile(task.tempFile
					.getAbsolutePath());
			// 128 dp rounded to pixels, e.g. density 1.5 gives 1.5 * 128 + 0.5 = 192.5, cast to
			// 192. Both sides are given, so the aspect ratio is not kept.
			final Bitmap thumbnail = BitmapUtils.scaleBitmap(bmp,
					width, width);

			/* 更新通知栏 */
			AppRecommendCache.runOnMainThread(new Runnable() {
				@Override
				public void run() {
					// The change shows only at the next notify of this notification, which the
					// progress updates perform.
					views.setImageViewBitmap(iconId, thumbnail);
				}
			});
		} catch (Exception e) {
			/* 不处理 */
			e.printStackTrace();
		}
	}
}
