package com.bravanex.sdk;

/**
 * 下载进度回调接口
 */
public interface ProgressCallback {
	/**
	 * 下载进度变量
	 * 
	 * @param total
	 *            总尺寸
	 * @param writed
	 *            当前下载尺寸
	 * @param speed
	 *            当前下载速度
	 */
	void onProgress(long total, long writed, int speed);
}
