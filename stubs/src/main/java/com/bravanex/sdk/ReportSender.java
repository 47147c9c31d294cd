package com.bravanex.sdk;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the recommendation service's tracking calls (an ad service, not rebuilt): each
 * report is recorded in {@link #log} as "kind appId placement" and printed.
 */
public final class ReportSender {
	public static final List<String> log = new CopyOnWriteArrayList<String>();

	private ReportSender() {
	}

	private static void record(String kind, AppInfo appInfo) {
		String line = kind + " " + appInfo.appId + " " + appInfo.token;
		log.add(line);
		System.out.println("report: " + line);
	}

	static void sendTrackingEvent(AppInfo appInfo) {
		record("impression", appInfo);
	}

	static void sendInstallReport(AppInfo appInfo) {
		record("download-start", appInfo);
	}

	static void sendEventReport(AppInfo appInfo) {
		record("download-done", appInfo);
	}
}
