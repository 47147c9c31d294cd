package com.bravanex.sdk;

import android.content.Context;

/** Runs on the main thread once the startup prefetch is done: the prefetched app is ready to show. */
final class LaunchActivityTask implements Runnable {
	static volatile AppInfo ready;

	private final AppInfo appInfo;

	LaunchActivityTask(StartupThread startup, AppInfo appInfo, Context context) {
		this.appInfo = appInfo;
	}

	@Override
	public void run() {
		ready = appInfo;
	}
}
