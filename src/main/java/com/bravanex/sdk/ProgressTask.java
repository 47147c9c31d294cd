package com.bravanex.sdk;

/**
 * 通知下载进度的任务
 *	
 */
final class ProgressTask implements Runnable
{
	/**异步回调的任务*/
	private DownloadJob job = null;
	/**文件总长度*/
	private final long totalLength;
	/**已经下载的文件的长度*/
	private final long downloaded;
	/**下载速度*/
	private final int speed;
	
	/**
	 * 创建当前通知任务
	 * @param job
	 * @param totalLength
	 * @param downloaded
	 * @param speed
	 */
	ProgressTask(DownloadJob job, long totalLength, long downloaded, int speed)
	{
		this.job = job;
		this.totalLength = totalLength;
		this.downloaded = downloaded;
		this.speed = speed;
	}
	
	/**
	 * 将下载进度通知监听器
	 * */
	@Override
	public final void run() 
	{
		try 
		{
			job.listener.onProgress(totalLength, downloaded,speed);
		} 
		catch (Exception e)
		{
			e.printStackTrace();
		} 
	}
}
