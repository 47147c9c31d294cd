package com.bravanex.sdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in for the recommendation service's client core (an ad service, not rebuilt). It serves
 * the promoted app ("next") and the recommendation list ("list") from the data file
 * stubs/data/recommend.json, caches icons from the files the entries name, and keeps the screen
 * size and the main-thread handler that the SDK's views use.
 */
public final class AppRecommendCache {
	private static final String DATA = "stubs/data/recommend.json";
	private static Context context;
	private static int screenWidth;
	private static int screenHeight;
	private static String uniqueId;
	private static final Handler mainHandler = new Handler(Looper.getMainLooper());

	private AppRecommendCache() {
	}

	public static void init(Context appContext) {
		context = appContext.getApplicationContext();
		DisplayMetrics metrics = appContext.getResources().getDisplayMetrics();
		screenWidth = metrics.widthPixels;
		screenHeight = metrics.heightPixels;
	}

	static int getScreenWidth() {
		return screenWidth;
	}

	static int getScreenHeight() {
		return screenHeight;
	}

	static String getUniqueId() {
		if (uniqueId == null) {
			uniqueId = UUID.randomUUID().toString();
		}
		return uniqueId;
	}

	private static JSONObject data() throws Exception {
		return new JSONObject(new String(Files.readAllBytes(Paths.get(DATA)), "UTF-8"));
	}

	static AppInfo getNextApp(Context context) throws Exception {
		return new AppInfo(data().getJSONObject("next"));
	}

	static List<AppInfo> getRecommendList(Context context) throws Exception {
		JSONArray list = data().getJSONArray("list");
		List<AppInfo> apps = new ArrayList<AppInfo>();
		for (int i = 0; i < list.length(); i++) {
			apps.add(new AppInfo(list.getJSONObject(i)));
		}
		return apps;
	}

	static String getPromptText() {
		return "banner";
	}

	/** Copies the entry's icon into the cache folder once, and points tempFile at the copy. */
	static void cacheIcon(AppInfo appInfo) throws Exception {
		File cached = new File(context.getCacheDir(), "icon-" + appInfo.appId + ".png");
		if (!cached.exists()) {
			Files.copy(Paths.get(appInfo.iconUrl), cached.toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
		appInfo.tempFile = cached;
	}

	static void cacheBanner(AppInfo appInfo) {
	}

	static Bitmap getIcon() {
		Bitmap icon = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
		icon.eraseColor(Color.LTGRAY);
		return icon;
	}

	static Bitmap getLargeIcon() {
		return getIcon();
	}

	static boolean isInstalled(Context context, AppInfo appInfo) {
		try {
			context.getPackageManager().getPackageInfo(appInfo.packageName, 0);
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	static void runOnMainThread(Runnable task) {
		mainHandler.post(task);
	}
}
