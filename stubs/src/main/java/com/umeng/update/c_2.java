package com.umeng.update;

import android.app.AlertDialog;
import android.content.Context;
import java.io.FileInputStream;
import java.util.Properties;

/**
 * Stand-in for the Umeng update SDK's agent (obfuscated name), whose service is gone: it compares
 * the app's version code with the latest version in its own data file, stubs/data/update.properties.
 */
public class c_2 {
	private c_2() {
	}

	/** Checks for a newer version and tells the listener: 0 newer, 1 none, 3 the check failed. */
	public static void b(Context context, l listener) {
		try {
			Properties latest = new Properties();
			try (FileInputStream in = new FileInputStream("stubs/data/update.properties")) {
				latest.load(in);
			}
			p info = new p(Integer.parseInt(latest.getProperty("version_code")), latest.getProperty("version_name"));
			int current = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
			listener.a(info.versionCode > current ? 0 : 1, info);
		} catch (Exception e) {
			listener.a(3, null);
		}
	}

	/** Tells the user that a newer version is out. */
	public static void a(Context context, p info) {
		new AlertDialog.Builder(context).setMessage("Version " + info.versionName + " is available.")
				.setPositiveButton(android.R.string.ok, null).show();
	}
}
