/*
 * Implements ProgressCallback by rewriting the title text and progress bar of one RemoteViews,
 * then reposting the same Notification under a fixed id. The finished flag, set by the completion
 * update, blocks later progress updates, so a late call cannot overwrite the completed state.
 */
package com.bravanex.sdk;

import android.app.Notification;
import android.app.NotificationManager;
import android.widget.RemoteViews;

/**
 * 通知栏进度变化监听
 */
final class NotificationProgressListener implements ProgressCallback {
	/**
	 * 通知栏布局
	 */
	private final RemoteViews views;
	/**
	 * 通知栏标题
	 */
	private final int textViewId;
	/**
	 * 任务信息
	 */
	private final AppInfo task;
	/**
	 * 通知栏进度
	 */
	private final int progressBarId;
	/**
	 * 通知栏管理器
	 */
	private final NotificationManager notificationManager;
	/**
	 * 通知栏栏ID
	 */
	private final int notificationId;
	/**
	 * 通知栏
	 */
	private final Notification notification;

	/**
	 * volatile so that a value written by one calling thread is seen by another.
	 */
	private volatile boolean finished;

	NotificationProgressListener(final RemoteViews views, final int textViewId,
			AppInfo task, int progressBarId,
			NotificationManager notificationManager, int notificationId,
			Notification notification) {
		this.views = views;
		this.textViewId = textViewId;
		this.task = task;
		this.progressBarId = progressBarId;
		this.notificationManager = notificationManager;
		this.notificationId = notificationId;
		this.notification = notification;
		this.finished = false;
	}
	
	private static final short encodedTable[] = {
		70, 13, -126, 72, -217, 19755, 16540, -13511, 1454, -25562, 28887, -8084, 15626,
		-2149, -11673, 11366, -223, -233, -146, -217, 19755, 16540, -120, -12811, -24674, -219, -28887, -12879,
		-24674
	};
	
	/**
	 * Builds 13 - paramType chars: the first is 2 * paramIndex + 13, and each next adds the next
	 * table entry plus 214, reading from index tableIndex + 5.
	 */
	private static String decodeString(int tableIndex, int paramIndex,
			int paramType) {
		tableIndex += 4;
		int value = paramIndex * 2 + 13;
		short ai[] = encodedTable;
		int j = 13 - paramType;
		char ac[] = new char[j];
		int limit = j - 1;
		int i = 0;

		if (ai == null) {
			value = limit + tableIndex + 214;
		}

		while (true) {
			tableIndex++;
			ac[i] = (char) value;

			if (i == limit) {
				break;
			}

			i++;
			value = ai[tableIndex] + value + 214;
		}

		return new String(ac);
	}

	/**
	 * The percent is computed in long arithmetic, e.g. total 2000 and written 500 give 100 * 500 /
	 * 2000 = 25.
	 */
	@Override
	public final void onProgress(long total, long written, int speed) {
		// Progress branch runs while written differs from total or total is unknown; with total 0
		// no percent is known and the notification is left as it is.
		if (total <= 0 || total != written) {
			/* 下载中 */
			final int percent = total > 0 ? (int) (100 * written / total) : 0;

			/* 计算完成百分比 */
			if (total > 0 && written > 0 && !finished) {
				// The title joins the app name, the percent and the speed with decoded separators.
				this.views
						.setTextViewText(
								textViewId,
								task.appName
										+ decodeString(
												encodedTable[1] + 1, 0, 6)
										+ percent
										+ decodeString(20,
												encodedTable[1] - 1,
												encodedTable[1] - 1 - 4)
										+ speed
										+ decodeString(11, 31, 9));
				this.views.setProgressBar(progressBarId, 100, percent, false);
				notificationManager.notify(notificationId, notification);
			}
		} else {
			/* 下载完成 */
			finished = true;
			// Reached only when total is positive and written equals total; the bar is forced to
			// 100.
			this.views.setTextViewText(textViewId,
					task.appName + decodeString(-1, 0, 0));
			this.views.setProgressBar(progressBarId, 100, 100, false);
			notificationManager.notify(notificationId, notification);
		}
	}
}
