package com.umeng.update;

/** Stand-in for the Umeng update SDK's update information (obfuscated name): the latest version. */
public class p {
	public final int versionCode;
	public final String versionName;

	public p(int versionCode, String versionName) {
		this.versionCode = versionCode;
		this.versionName = versionName;
	}
}
