package com.bravanex.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.bravanex.sdk.activity.BravaNexActivity;

/** Runs on the main thread once the startup prefetch is done: records the app and opens the SDK's screen. */
final class LaunchActivityTask implements Runnable {
	/**
	 * The app reaches the SDK screen through this static, since the intent carries no extras. It
	 * is volatile so other threads see the write.
	 */
	static volatile AppInfo ready;

	private final AppInfo appInfo;
	private final Context context;

	LaunchActivityTask(StartupThread startup, AppInfo appInfo, Context context) {
		this.appInfo = appInfo;
		this.context = context;
	}

	@Override
	public void run() {
		// Set before startActivity, so it is in place before the screen is created.
		ready = appInfo;
		Intent intent = new Intent(context, BravaNexActivity.class);
		// Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}
}
