package com.bravanex.sdk.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.bravanex.sdk.AppInfo;
import com.bravanex.sdk.ItemListView;
import com.bravanex.sdk.NotificationDownloader;
import com.bravanex.sdk.UrlConfig;

import org.json.JSONObject;

/**
 * Downloads a recommended app in the background. The intent's action is a UrlConfig prefix and
 * the app's JSON; the download runs on its own thread, since startDownload waits for it.
 */
public class DownloadService extends Service {

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// A null intent or a null action starts nothing.
		String action = intent == null ? null : intent.getAction();
		String json = null;
		// The JSON is the rest of the action string after the prefix. listItemAction is tried
		// before bannerAction.
		if (action != null && action.startsWith(UrlConfig.listItemAction)) {
			json = action.substring(UrlConfig.listItemAction.length());
		} else if (action != null && action.startsWith(UrlConfig.bannerAction)) {
			json = action.substring(UrlConfig.bannerAction.length());
		}
		if (json == null) {
			// START_NOT_STICKY means a killed service is not recreated, and an interrupted
			// download does not restart from here.
			return START_NOT_STICKY;
		}
		try {
			final AppInfo appInfo = new AppInfo(new JSONObject(json));
			// A separate thread is needed because onStartCommand runs on the main thread and
			// startDownload blocks until done.
			new Thread() {
				@Override
				public void run() {
					NotificationDownloader.startDownload(DownloadService.this, appInfo);
					ItemListView.refresh();
				}
			}.start();
		} catch (Exception e) {
			// Malformed JSON is only logged, and no download starts.
			e.printStackTrace();
		}
		return START_NOT_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
