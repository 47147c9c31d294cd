package com.umeng.update;

/**
 * Stand-in for the Umeng update SDK's listener (obfuscated name): hears the result of an update
 * check, 0 a newer version, 1 none, 3 the check failed.
 */
public interface l {
	void a(int status, p info);
}
