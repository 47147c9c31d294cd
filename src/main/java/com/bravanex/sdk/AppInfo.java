package com.bravanex.sdk;

import java.io.File;

import org.json.JSONObject;

/**
 * A recommended app as the recommendation service describes it in JSON: its id, name,
 * description, package, icon, download address and version code. The icon is cached in
 * tempFile; a finished download is file.
 */
public final class AppInfo {
	public final JSONObject json;
	public final String appId;
	public final String appName;
	public final String description;
	public final String packageName;
	public final String iconUrl;
	public final String downloadUrl;
	public final String setupFileUrl;
	public final String code;
	/**
	 * Null after construction. Both files are assigned outside the constructor.
	 */
	public File tempFile;
	public File file;
	String token;

	public AppInfo(JSONObject json) {
		this.json = json;
		// optString gives "" for a missing key, so none of these strings is ever null. A missing
		// field reads the same as an empty one.
		appId = json.optString("appId");
		appName = json.optString("appName");
		description = json.optString("description");
		packageName = json.optString("packageName");
		iconUrl = json.optString("iconUrl");
		downloadUrl = json.optString("downloadUrl");
		setupFileUrl = json.optString("setupFileUrl");
		code = json.optString("code");
	}

	/** The placement the app is shown in, which the tracking reports carry. */
	public void setToken(String token) {
		this.token = token;
	}
}
