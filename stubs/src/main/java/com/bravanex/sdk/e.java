package com.bravanex.sdk;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the recommendation SDK's facade (obfuscated name; the service is an ad service,
 * not rebuilt): start-up, whether the prefetched app is ready, and the inline recommendation view.
 */
public final class e {
	private e() {
	}

	/** Starts the SDK: screen size, then the prefetch of the promoted app. */
	public static void a(Context context) {
		AppRecommendCache.init(context);
		new StartupThread(System.currentTimeMillis(), context).start();
	}

	/** Whether the prefetched app is ready to be shown. */
	public static boolean b() {
		return LaunchActivityTask.ready != null;
	}

	/** The inline recommendation view: the recommended-app list. */
	public static View b(Context context) {
		return new ItemListView(context, "guide");
	}

	/** Releases the inline view: the list stops listening for refreshes. */
	public static void a(View view) {
		ItemListView.clearRefreshHandler();
	}
}
