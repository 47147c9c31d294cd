/*
 * Runs one app download while showing its progress in a status bar notification, and blocks the
 * caller until the download finishes. startDownload builds a custom RemoteViews notification, then
 * reuses or registers a DownloadJob keyed by setup file URL in a static map guarded by the class
 * lock. It then starts the job and a ThumbnailLoader, and polls every 50 ms until the job
 * completes. Notification ids are handed out per download URL from a counter and kept in a second
 * static map.
 */
package com.bravanex.sdk;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.widget.RemoteViews;

import com.bravanex.sdk.service.DownloadService;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

/**
 * 下载器<br />
 * 在通知栏显示下载进度
 */
public final class NotificationDownloader {
	/**
	 * 下载任务
	 */
	private static volatile HashMap<String, DownloadJob> tasks = new HashMap<String, DownloadJob>();
	/**
	 * 通知ID
	 */
	private static volatile HashMap<String, Integer> notificationIds = new HashMap<String, Integer>();
	/**
	 * 下一个通知ID
	 * 
	 * @see #getNotificationId(String)
	 * @see #notificationIds
	 */
	private static volatile int nextId = 999;

	private static final short encodedTable[] = {
			10, 17, -62, -63, -2257, -2245, -2242, -2236, -2250, -2258, -2225, -2258, -2230,
			-2250, -2256, -2253, -2236, -2243, -2248, -2231, -2248, -2240, -2262, -2247, -2242, -2237, -2256, -2232,
			-2259, -2245, -2225, -2255, -2249, -2233, -2251, -2243, -2246, -2250, -2234, -2242, -2248, -2239, -2243,
			-2264, -2234, -2251, -2244, -2240, -2242, -22214, -18999, -2339, 10352, 22215, -2296, -2260, -2240, -2246,
			-2250, -2234, -2242, -2264, -2197, -2272, -2257, -2245, -2242, -2236, -2250, -2258, -2225, -2258, -2230,
			-2250, -2256, -2253, -2236, -2243, -2248, -2231, -2248, -2240, -2262, -2247, -2242, -2237, -2256, -2232,
			-2259, -2245, -2225, -2268, -2232, -2241, -2263, -2257, -2245, -2242, -2236, -2250, -2258, -2225, -2258,
			-2230, -2250, -2256, -2253, -2236, -2243, -2248, -2231, -2248, -2240, -2262, -2247, -2242, -2237, -2256,
			-2232, -2259, -2245, -2225, -2248, -2244, -2262, -912, 763, -18999, -2257, -2245, -2242, -2236, -2250,
			-2258, -2225, -2258, -2230, -2250, -2256, -2253, -2236, -2243, -2248, -2231, -2248, -2240, -2262, -2247,
			-2242, -2237, -2256, -2232, -2259, -2245, -2225, -2266, -2230, -2264, -2241, -2234, -2269, -2235, -2251,
			-2244
		};
 
		/**
		 * Combined bitwise into several decodeString arguments, so changing it changes every
		 * string decoded from those arguments.
		 */
		private static int decodeKey = 211;
 
	/**
	 * Produces limit + 1 chars. The first is 24320 - mask, and each next one subtracts the next
	 * table entry and 2245; entries are read from index key + 5 onward.
	 */
	private static String decodeString(int key, int mask, int limit) {
		mask = 24320 - mask;
		short[] table = NotificationDownloader.encodedTable;
		char result[] = new char[limit + 1];
		key += 4;
		int index = -1;

		if (table == null) {
			mask = limit - key - 2245;
		}

		while (true) {
			key++;
			result[++index] = (char) mask;

			if (index == limit) {
				break;
			}

			mask = mask - table[key] - 2245;
		}

		return new String(result);
	}

	/**
	 * 获取正在下载的任务
	 * 
	 * @param setupFileUrl
	 *            安装文件下载URL
	 */
	public static synchronized DownloadJob getTask(
			final String setupFileUrl) {
		// Returns null when no job is registered for this URL; it uses the same class monitor as
		// putTask and removeTask.
		return tasks.get(setupFileUrl);
	}

	/**
	 * 发送下载任务，在通知栏显示下载状态，直到下载完成
	 * 
	 * @param context
	 *            应用程序上下文
	 * @param task
	 *            下载任务
	 */
	public static boolean startDownload(final Context context,
			final AppInfo task) {
		/* 下载请求信息 */
		final String hash = DigestHelper.hashString(task.downloadUrl)
				+ decodeString(49, 24274, decodeKey & 0xF);
		/* 创建临时文件 */
		final String tempPath = UrlConfig.downloadPathPrefix + hash;
		/* 通知ID */
		final int notificationId = getNotificationId(task.downloadUrl);

		/* 为通知栏准备UI */
		Resources resources = context.getResources();
		/* 通知栏布局 */
		int notificationLayout = resources.getIdentifier(decodeString(59, 24221, 31), decodeString(154, 24212, 5),
				context.getPackageName());
		/* 通知栏图标 */
		int notificationIcon = resources.getIdentifier(decodeString(-1, 24221, 32), decodeString(42, 24215, 1),
				context.getPackageName());
		/* 通知栏标题 */
		int notificationTitle = resources.getIdentifier(decodeString(123, 24221, 31), decodeString(42, 24215, 1),
				context.getPackageName());
		/* 通知栏进度 */
		int notificationProgress = resources.getIdentifier(decodeString(90, 24221, 30), decodeString(42, 24215, 1),
				context.getPackageName());
		// Layout and view ids are looked up by name in the host app's package at runtime;
		// getIdentifier gives 0 for a name it cannot find.
		RemoteViews rv = new RemoteViews(context.getPackageName(),
				notificationLayout);
		/* 设置通知栏图标 */
		rv.setImageViewBitmap(notificationIcon,
				AppRecommendCache.getLargeIcon());
		/* 设置通知栏标题 */
		rv.setTextViewText(
				notificationTitle,
				task.appName + decodeString(43, decodeKey | 0x5e20, 6)
						+ 1 + decodeString(43, decodeKey | 0x5e08, 0));
		/* 设置进度条 */
		rv.setProgressBar(notificationProgress, 100, 1, false);

		/* 创建通知 */
		Notification n = new Notification(
				android.R.drawable.stat_sys_download,
				task.appName + decodeString(120, 0, 3),
				System.currentTimeMillis());
		Intent it = new Intent(context, DownloadService.class);
		// The action ends with the app code, so the PendingIntents for different apps stay
		// distinct even though all use request code 0.
		it.setAction(UrlConfig.notificationAction + task.code);
		// The extra carries the notification id for the service.
		it.putExtra(decodeString(decodeKey >>> 2, 24210, 7), notificationId);
		/* 设置通知栏响应事件 */
		PendingIntent contentIntent = PendingIntent.getService(context, 0, it, 0);
		n.contentView = rv;
		n.contentIntent = contentIntent;
		n.defaults |= Notification.DEFAULT_LIGHTS;
		// Plain assignment drops any earlier flags. The notification cannot be swiped away, and
		// the many progress notify calls alert only the first time.
		n.flags = Notification.FLAG_NO_CLEAR;
		n.flags |= Notification.FLAG_ONLY_ALERT_ONCE;
		n.when = System.currentTimeMillis();

		NotificationManager nm = (NotificationManager) context
				.getSystemService(decodeString(31, 24210, NotificationDownloader.encodedTable[0] + 1));
		try {
			/* 检查任务是否在下载中 */
			DownloadJob downloadTask;
			// A running job from another call is reused; only a new job gets a callback and the
			// single thread count. Looking up and registering it is one step, so two calls for one
			// app share one job.
			synchronized (NotificationDownloader.class) {
				// getTask and putTask lock the same monitor again, which is allowed because Java
				// monitors are reentrant.
				downloadTask = getTask(task.setupFileUrl);
				if (downloadTask == null) {
					/* 下载任务回调 */
					ProgressCallback callback = new NotificationProgressListener(
							rv, notificationTitle, task, notificationProgress, nm,
							notificationId, n);
					downloadTask = new DownloadJob(task.downloadUrl, tempPath, callback);
					/* 为新建的任务设置线程数目 */
					downloadTask.connections = 1;
					putTask(task.setupFileUrl, downloadTask);
				}
			}

			boolean isDownloaded;
			try {
				// If this check throws, the whole call gives up with false; the finally block
				// still unregisters the job.
				isDownloaded = DownloadJob.isDownloaded(
						task.downloadUrl, tempPath);
			} catch (Exception ex) {
				ex.printStackTrace();
				return false;
			}

			if (!isDownloaded) {
				/* 从服务器端获取图标 */
				new ThumbnailLoader(task, context, rv, notificationIcon)
						.start();

				/* 如果任务既没有开始也没有结束，则重新开始 */
				if (!downloadTask.isStarted() && !downloadTask.isComplete()) {
					/* 开始下载 */
					downloadTask.start();
				}

				/* 发送安装开始请求 */
				ReportSender.sendInstallReport(task);

				// Registered again, as a call that reused the job may outlast the one that made it.
				putTask(task.setupFileUrl, downloadTask);
				// The loop exits only once isComplete() is true. An interrupted sleep is printed
				// and waiting continues.
				while (!downloadTask.isComplete()) {
					try {
						// 50毫秒
						TimeUnit.MILLISECONDS.sleep(50L);
					} catch (Exception ex) {
						ex.printStackTrace();
					}
				}

				/* 下载完成 */
				downloadTask.stop();
				// Checked again after stop(); a job that is not complete here makes the call
				// return false without setting task.file.
				if (downloadTask.isComplete()) {
					task.file = FileUtils.getFile(tempPath);
					/* 下载完成，发送报告 */
					ReportSender.sendEventReport(task);
				} else {
					return false;
				}
			} else {
				/* 文件已下载，直接完成任务 */
				try {
					// The file is already in place, so the job is stopped without ever being
					// started, and only the icon is cached.
					AppRecommendCache.cacheIcon(task);
					task.file = FileUtils.getFile(
							tempPath);
					/* 下载完成 */
					downloadTask.stop();
					removeTask(task.setupFileUrl);
				} catch (Exception ex) {
					ex.printStackTrace();
					return false;
				}
			}
		} catch (Exception ex) {
			// Any other failure is swallowed and reported only as false.
			return false;
		} finally {
			// Runs on every path, including the returns inside try, so a later call for the same
			// URL creates a new job.
			removeTask(task.setupFileUrl);
		}
		return true;
	}

	/**
	 * 获取指定下载地址的任务信息
	 * 
	 * @param url
	 *            下载地址
	 */
	public static synchronized boolean hasTask(final String url) {
		return tasks.containsKey(url);
	}

	/**
	 * 取本下载任务在通知栏上显示的ID
	 * 
	 * @param url
	 *            任务下载地址
	 */
	private final static synchronized int getNotificationId(final String url) {
		// The first request for a URL takes nextId + 1 (1000 for the very first); later requests
		// return the same id. Entries are never removed.
		if (notificationIds.containsKey(url)) {
			return notificationIds.get(url);
		} else {
			nextId++;
			notificationIds.put(url, nextId);
			return nextId;
		}
	}

	/**
	 * 放入下载任务
	 * 
	 * @param url
	 *            下载地址
	 * @param task
	 *            下载任务
	 */
	private final static synchronized void putTask(final String url,
			final DownloadJob task) {
		tasks.put(url, task);
	}

	/**
	 * 删除任务
	 * 
	 * @param url
	 *            任务下载地址
	 */
	public final static synchronized void removeTask(final String url) {
		tasks.remove(url);
	}

	/**
	 * 取消通知栏显示
	 * 
	 * @param context
	 *            应用程序上下文
	 * @param notificationId
	 *            通知栏id
	 */
	public static void cancelNotification(Context context, int notificationId) {
		// Uses the same service-name arguments as startDownload.
		NotificationManager nm = (NotificationManager) context
				.getSystemService(decodeString(31, 24210, NotificationDownloader.encodedTable[0] + 1));
		nm.cancel(notificationId);
	}

	/**
	 * 取消任务在通知栏显示
	 * 
	 * @param context
	 *            应用程序上下文
	 * @param task
	 *            任务信息
	 */
	public static void cancelTaskNotification(Context context, AppInfo task) {
		// A null task does nothing. An unseen URL gets a new id allocated just to cancel it.
		if (task != null) {
			int notificationId = getNotificationId(task.downloadUrl);
			NotificationManager nm = (NotificationManager) context
					.getSystemService(decodeString(31, 24210, NotificationDownloader.encodedTable[0] + 1));
			nm.cancel(notificationId);
		}
	}
}
