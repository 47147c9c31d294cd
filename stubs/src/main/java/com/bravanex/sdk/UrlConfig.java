package com.bravanex.sdk;

/**
 * Stand-in for the recommendation service's configuration (the service is gone): the intent-action
 * prefixes of the download service, none a prefix of another, and the download folder.
 */
public final class UrlConfig {
	public static final String listItemAction = "bravanex.list:";
	public static final String bannerAction = "bravanex.banner:";
	public static final String notificationAction = "bravanex.notification:";
	public static final String downloadPathPrefix = "/data/data/velvazo.helloworld/cache/bravanex-";

	private UrlConfig() {
	}
}
