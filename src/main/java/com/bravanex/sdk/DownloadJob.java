/*
 * Downloads an HTTP resource to a local path by splitting it into `connections` byte ranges that
 * DownloadThread workers fetch into numbered part files. start() learns the length, skips work if
 * the target already matches, and probes range support, dropping to one connection without it. It
 * then decides whether existing parts can resume, builds `ranges` and opens one output per block.
 * Workers report through writeChunk, which appends and tracks totals, queues ProgressTask
 * callbacks on a single-thread executor, and at completion merges or renames the parts. setError
 * and stop both go through releaseResources.
 */
package com.bravanex.sdk;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public final class DownloadJob
{
	/**number of parallel downloads*/
	public volatile int connections = 5;
	/**file length*/
	private volatile long totalLength = 0;
	/**downloaded bytes*/
	private volatile long downloaded = 0;
	/**bytes downloaded last reporting time*/
	private volatile long lastReported = 0; 
	/**time last reported*/
	private volatile long lastTime = 0;
	/**是否支持多线程断点续传的下载*/
	volatile boolean rangeSupported = true;
	/**download thread*/
	private volatile DownloadThread[] workers;
	/**写入文件的输出流*/
	private volatile FileOutputStream[] outputs;
	/**回调任务的执行端*/
	private volatile ExecutorService executor;
	/**下载是否已开始*/
	private volatile boolean started = false;
	/**下载是否已停止*/
	private volatile boolean stopped = false;
	/**每个线程下载的范围的起、终、当前位置的信息*/
	final ConcurrentHashMap<Integer, Map<String, Long>> ranges =  new ConcurrentHashMap<Integer, Map<String, Long>>();
	/**当前线程下载的发生的异常信息，当异常产生时停止所有下载*/
	volatile IOException error = null;
	/**文件下载的URL*/
	volatile String url;
	/**文件保存到本地的路径文件名*/
	private volatile String filePath;
	/**下载监听器*/
	final ProgressCallback listener;

	/**
	 * 解码混淆的字符串
	 */
	static String decode(int seed, int index, int length)
	{
		// Builds length+1 chars. The first comes from -29372 - seed, and each later one adds the
		// next shortTable entry plus 3390 to the previous value, reading from index 125 - index
		// onward. The char cast keeps the low 16 bits.
		int pos = 124 - index;
		int count = length + 1;
		short[] table = shortTable;
		int value = -29372 - seed;
		char[] chars = new char[count];
		int last = count - 1;
		int i;
		if (table == null)
		{
			i = -1;
			value = pos + last + 3390;
		}
		else
		{
			i = -1;
		}
		while (true)
		{
			pos++;
			i++;
			chars[i] = (char) value;
			if (i == last)
			{
				return new String(chars);
			}
			value = table[pos] + value + 3390;
		}
	}
	
	private static final short[] shortTable = {};
	
	/**
	 * 构建一个下载任务的新实例
	 * @param url 文件下载的URL
	 * @param filePath 文件保存到本地的路径文件名
	 * @param listener 下载监听器
	 */
	public DownloadJob(String url, String filePath, ProgressCallback listener)
	{
		// Only stores the arguments; nothing touches the network or disk until start().
		this.url = url;
		this.filePath = filePath;
		this.listener = listener;
	}
	
	/**
	 * 设置线程当前的下载位置
	 * @param threadid 线程编号
	 * @param position 新的下载位置
	 * @return 之前的下载位置
	 */
	private long setPosition(int threadid, long position)
	{
	    // Writes under the same current-position key that getPosition reads and start() seeds with
	    // the block's start offset. put returns the previous boxed value, which is unboxed for the
	    // caller.
	    return this.ranges.get(threadid).put(decode(-29471, 55, keySeed & 0x1e), Long.valueOf(position));
	}
	
	/**
	 * 获取线程当前已下载到的文件位置
	 * @param threadid 线程编号
	 * @return 当前下载位置
	 */
	final long getPosition(int threadid)
	{
	    return this.ranges.get(threadid).get(decode(-29471, 55, keySeed & 0x1e));
	}
	
	/**
	 * 将字节写入到指定编号的线程下载的文件中
	 * @param threadid 线程编号
	 * @param chunk 写入的字节
	 * @throws IOException 
	 */
	final void writeChunk(int threadid, byte[] chunk) throws IOException
	{
		// Locking this block's own map keeps the file append and the position advance together,
		// without making other blocks wait.
		synchronized(ranges.get(threadid))
		{ // 写入文件并设置下载位置
			outputs[threadid].write(chunk);
			outputs[threadid].flush();
			setPosition(threadid, getPosition(threadid) + chunk.length);
		}
		// 实时更新下载进度信息									
		synchronized (this)
		{ 
			// The job lock guards downloaded, lastReported and lastTime, which every worker
			// updates.
			downloaded += chunk.length;
			// 时间间隔为0时速度按9999计算，避免除零
	    	if (downloaded - lastReported > totalLength / 100 || isComplete())
	    	{ 
	    		// Reached when more than 1% of totalLength has arrived since the last report, or
	    		// at completion. For example, with 1,000,000 bytes a report follows each run of
	    		// more than 10,000 new bytes. Speed is bytes per millisecond: 20,000 bytes over
	    		// 500 ms gives 40.
	    		long time = System.currentTimeMillis() - lastTime;
	    		long speed = time > 0 ? (downloaded - lastReported) / time : 9999;
	    		lastTime += time;
	    		lastReported = downloaded;
				if (listener != null) 
				{
					// Queuing on the single-thread executor keeps listener calls in order and off
					// the worker threads.
					executor.execute(new ProgressTask(this, totalLength, lastReported, (int)speed));
				}
	    	}
	    	// 下载完成后合并文件
			if (isComplete() && FileUtils.exists(filePath + decode(-29418, keySeed - 3, 6)))
			{
				// 将所有的输出流都关闭
    			for (FileOutputStream output : this.outputs)
    			{
    				// Each close has its own try, so one failure does not leave the remaining
    				// parts open before the merge.
    				try
					{
	    				 output.close();
					} 
        			catch (Exception e)
					{
						e.printStackTrace();
					} 
    			}
    			// 将所有下载完成的块合并成一个完整的文件
    			if (connections > 1)
				{
    				// Parts are appended in index order, which matches their ascending start
    				// offsets. The target is opened without append, so any previous content is
    				// replaced. One 4096-byte buffer serves every part.
    				FileOutputStream output = new FileOutputStream(FileUtils.getFile(filePath));
    				byte[] buffer = new byte[4096];
					for (int i = 0; i < connections; i++)
					{
						File blockFile = FileUtils.getFile(filePath + decode(-29418, 121, 5) + i);
						FileInputStream input = new FileInputStream(blockFile);
						copyStream(input, output, buffer);
						try
						{
							input.close();
						} 
						catch (Exception e)
						{
							e.printStackTrace();
						} 
					}
					try
					{
						output.close();
					} 
					catch (Exception e)
					{
						e.printStackTrace();
					} 
				}
    			else
				{
					// With one connection the single part already holds the whole body, so it is
					// renamed rather than copied.
					FileUtils.getFile(filePath + decode(-29418, keySeed - 3, 6)).renameTo(FileUtils.getFile(filePath));
				}
    			// 下载完成后将所有的子文件都删除
    			for (int i = 0; i < connections; i++)
				{
    				//删除下载的子文件
    				FileUtils.deleteFile(filePath + decode(-29418, 121, 5) + i);
    				//删除用于存储线程连接数和下载总大小信息的文件
    				FileUtils.deleteFile(filePath + decode(-29418, 22, 4));
				}
    			try
    			{
    				// shutdown lets already queued tasks, including the final progress report,
    				// still run before the thread ends.
    				executor.shutdown();
    			} 
    			catch (Exception e) 
    			{
    				e.printStackTrace();
    			}
    		}
		}
	}
	
	/**
	 * 将输入流的内容全部writes到输出流中
	 * @param input 
	 * @param output 
	 * @throws IOException
	 */
	private static long copyStream(FileInputStream input, FileOutputStream output , byte[] buffer) throws IOException
	{
	    long count = 0;
	    int len = 0;
	    // read returns -1 at end of input; only the len bytes actually read are written each
	    // round.
	    while (-1 != (len = input.read(buffer)))
	    {
	        output.write(buffer, 0, len);
	        count += len;
	    }
	    return count;
	}
	
	/**
	 * 检测本地文件是否已完整下载
	 * @param url 文件下载的URL
	 * @param filePath 文件保存到本地的路径文件名
	 * @return 本地文件存在且长度与服务器返回的长度一致时返回true
	 */
	public static boolean isDownloaded(String url, String filePath)
	{
		// Issues a full GET only to read Content-Length, without reading the body. The connection
		// manager is shut down in finally, even on error. A status of 400 or above, or a length of
		// 0 or less (-1 means the header is absent), raises IOException, rethrown unchecked. A
		// 1,048,576-byte local file against a reported 1,048,576 gives true.
		try
		{
			HttpClient httpClient = new DefaultHttpClient();
			HttpGet request = new HttpGet(url);
			long fileLength;
			try
			{
				HttpResponse response = httpClient.execute(request);
				fileLength = response.getEntity().getContentLength();
				if (response.getStatusLine().getStatusCode() >= 400)
				{
					throw new IOException(decode(0, 18, 4));
				}
			}
			finally
			{
				try
				{
					httpClient.getConnectionManager().shutdown();
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
			if (fileLength <= 0)
			{
				throw new IOException(url + decode(-29404, 0, 18));
			}
			File file = FileUtils.getFile(filePath);
			return file.exists() && file.length() == fileLength;
		}
		catch (Throwable e)
		{
			throw sneakyThrow(e);
		}
	}
	
	/**
	 * 字符串解码使用的参数
	 */
	static int keySeed = 107;
	
	/**
	 * 设置下载任务发生的异常，当有一个线程发生异常时将停止所有进行中的下载
	 * @param error
	 */
	final synchronized void setError(IOException error)
	{ // 参数e不为空且已存在的e为空时才进行设置
		// Only the first error is kept, so the listener gets a single failure notice (a task with
		// all-zero values). All work is then cancelled through releaseResources.
		if (error != null && this.error == null)
		{
			this.error = error;
			if (listener != null)
			{
				executor.execute(new ProgressTask(this, 0, 0, 0));
			}
			releaseResources();
		}
	}
	
	/**
	 * 下载是否被人为终止
	 * @return
	 */
	final synchronized boolean isStopped()
	{
		return stopped;
	}
	
	/**
	 * 下载是否已开始
	 * @return
	 */
	public final synchronized boolean isStarted()
	{
		return started;
	}
	
	/**
	 * 下载是否已结束
	 * @return
	 * @throws IOException 
	 */
	public final synchronized boolean isComplete() throws IOException
	{
		// Rethrowing the stored error makes completion checks fail once any worker has failed,
		// including the check inside writeChunk. Before a length is known, totalLength and
		// downloaded are both 0, which the first test keeps from counting as complete.
		if (null != error)
		{
			throw error;
		}
		return totalLength != 0 && totalLength == downloaded;
	}
	
	/**
	 * 开始下载并创建所有下载块的线程
	 */
	@SuppressWarnings("resource")
	public final synchronized void start()
	{ 
		try
		{
			// started makes a second call a no-op while running; stop() clears it so the job can
			// be started again.
			if (!started) 
			{
				started = true;
				stopped = false;
		
				// 获取文件长度
				HttpClient httpClient = new DefaultHttpClient();
				long fileLength = -1;
				try
				{
					HttpGet request = new HttpGet(url);
					HttpResponse response = httpClient.execute(request);
					fileLength = response.getEntity().getContentLength();
					if (response.getStatusLine().getStatusCode() >= 400)
					{
						throw new IOException(decode(0, 18, 4));
					}
				} 
				finally
				{
					try
					{
						httpClient.getConnectionManager().shutdown();
					} 
					catch (Exception e)
					{
						e.printStackTrace();
					} 
				}
				if (fileLength <= 0)
				{
					throw new IOException(url + decode(-29404, 0, 18));
				}
				totalLength = fileLength;
				// 检测当前文件是否完成下载
				File file = FileUtils.getFile(filePath);
				// The target already has the full length. The job reports 100% once with speed
				// 9999 and shuts the executor down after queuing, so the task still runs. It
				// returns without creating workers, and workers stays null.
				if (file.exists() && file.length() == totalLength)
				{
					downloaded = fileLength;
					if (listener != null)
					{
						executor = Executors.newSingleThreadExecutor();
						executor.execute(new ProgressTask(this, totalLength, downloaded, 9999));
						executor.shutdown();
					}
					return;
				}
				// 检测子文件是否支持可写
				file = FileUtils.getFile(filePath + decode(-29418, keySeed - 3, 6));
				// An existing part that cannot be written ends start() with no workers, while
				// started stays true.
				if (file.exists() && !file.canWrite())
				{
					return;
				}
	
				//测试是否支持范围下载
				if (rangeSupported)
				{
					// The probe asks for a byte range. Any status other than 206 Partial Content,
					// or any exception, switches to a single connection without ranges.
					HttpClient client = new DefaultHttpClient();
					try
					{
						HttpGet request = new HttpGet(url);
						request.addHeader(decode(-29454, 98, 4), decode(-29470, 63, 8));
						HttpResponse response = client.execute(request);
						if (response.getStatusLine().getStatusCode() != 206)
						{
							this.rangeSupported=false;
							this.connections=1;
						}
					}
					catch(Exception e)
					{
						e.printStackTrace();
						this.rangeSupported=false;
						this.connections=1;
					}
					finally
					{
						try
						{
							client.getConnectionManager().shutdown();
						} 
						catch (Exception e)
						{
							e.printStackTrace();
						} 
					}
				}
				//向控制台输出当前的下载方式
				if (rangeSupported){System.out.println(decode(10261, 45, 23)+connections);}
				else{System.out.println(decode(16183, 94, 21));}
	
				// 创建线程
				workers = new DownloadThread[connections];
				// Arrays are sized after the probe, so they match the final connection count.
				outputs =  new FileOutputStream[connections];
				executor = Executors.newSingleThreadExecutor();
	
				// 如果不支持文件分块就删除已经下载好的子文件
				if(!rangeSupported)
				{
					for (int i = 0; i < connections; i++)
					{
						//删除任何可能存在的子文件
						FileUtils.deleteFile(filePath + decode(-29418, 121, 5) + i);
					}
					//删除可能存在的旧下载文件
					FileUtils.deleteFile(filePath);
				}
				else
				{
				    checkResume();
				}
	
				// Recording the connection count and total length lets the next start's
				// checkResume tell whether the parts on disk still fit.
				FileUtils.writeText(filePath + decode(-29418, 22, 4), connections + decode(-29416, 94, 0) + totalLength);
	
				// 创建当前下载信息
				long blockSize = totalLength / connections; 
				ranges.clear();
				for (int i=0; i<connections; i++)
				{
					// End offsets are inclusive. With totalLength 1003 and 5 connections,
					// blockSize is 200 and the blocks are 0-199, 200-399, 400-599, 600-799 and
					// 800-1002, the last taking the 1003 % 5 = 3 leftover bytes.
					long startIndex = i * blockSize;
					long endIndex = startIndex + blockSize - 1;
					if (i == connections - 1)
					{
						endIndex += totalLength % connections; // 将文件长度未能整除部分的字节长度补充在最后一块中
					}
					Map<String, Long> block = new HashMap<String, Long>(); // 存储文件块的起始和结束位置
					block.put(decode(-29487, 116, shortTable[109]-1), startIndex);
					block.put(decode(-29473, 73, keySeed&0x1e), endIndex);
					block.put(decode(-29471, 55, keySeed&0x1e), startIndex);
					ranges.put(i, block);
				}
				 
				// 获取已经下载的每个子文件的大小
				downloaded=0;
				for (int i = 0; i < connections; i++)
				{
					 File blockFile = FileUtils.getFile(filePath + decode(-29418, 121, 5) + i);
					 // A missing or empty part is recreated truncated. An existing one counts
					 // toward downloaded, moves its block's position forward and is opened for
					 // append: a 50-byte part for the block starting at 200 resumes at 250.
					 if (!blockFile.exists() || blockFile.length() == 0)
					 {
						 blockFile.delete();
						 outputs[i] = new FileOutputStream(blockFile, false);
					 }
					 else
					 {
						downloaded += blockFile.length();
						setPosition(i, getPosition(i) + blockFile.length());
						outputs[i] = new FileOutputStream(blockFile, true);
					 }
				}
				 
				 // 通知当前已经下载的字节数
				 lastReported = downloaded;
				 // Baseline time for the first speed calculation in writeChunk.
				 lastTime = System.currentTimeMillis();
				 if (listener != null) 
				 {
					 executor.execute(new ProgressTask(this, totalLength, lastReported, 999));
				 } 
				 
				 // 启动线程进行下载
				 for (int i=0; i<connections; i++)
				 {
					// The index i selects the worker's range map and output stream. Workers start
					// only after every range and output exists.
					DownloadThread worker = new DownloadThread(this, i);
					int nameSeed = shortTable[109]+1;
					worker.setName(decode(-29472, nameSeed, nameSeed)+i);
					workers[i] = worker;
					worker.start();
				 }
			}
		}
		catch (Throwable e)
		{
			throw sneakyThrow(e);
		}
	}
	
	/**
	 * 尝试读取之前下载的位置进行断点续传
	 */
	private void checkResume() 
	{
		//尝试读取之前下载的位置进行断点续传，读取失败的话需要重新开始所有的子文件下载
		boolean resume=true;
		// Resuming requires the metadata file to exist, split into at least two fields, and match
		// the current connection count and total length. Otherwise every part and the target are
		// deleted. For example, a changed Content-Length on the server forces a fresh download.
		String data = FileUtils.readText(filePath + decode(-29418, 22, 4));
		if (null == data)
		{
			resume=false;
		}
		else
		{
			String[] sz = data.split(decode(-29416, 94, 0)); //第一位是线程数量，第二位是文件的大小
			if (sz.length<2)
			{
				resume=false;
			}
			else
			{
				String str1 = sz[0];
				if (null==str1 || !str1.equals(String.valueOf(connections)))
				{
					resume=false;
				}
				
				//检测下载文件是否有被修改过
		        if (resume)
				{
					 String str2 = sz[1];
					 if (null==str2 || !str2.equals(String.valueOf(totalLength)))
					 {
						 resume=false;
					 }
				}
			}
		}
		//重置，如果本地的信息与网络上的不一致，则重新下载
		if(!resume)
		{
			for (int i = 0; i < connections; i++)
			{
				//删除任何可能存在的子文件
				FileUtils.deleteFile(filePath + decode(-29418, 121, 5) + i);
			}
			//删除可能存在的旧下载文件
			FileUtils.deleteFile(filePath);
		}
	}

	/**
	 * 停止正在下载的所有任务
	 */
	public final synchronized void stop()
	{
		// A no-op unless running. stopped lets workers see the request through isStopped, and
		// clearing started permits a later restart.
		if (stopped || !started) 
		{
			return;
		}
		stopped = true;
		started = false;
		releaseResources();
	}
		/**
		 * Each worker is marked cancelled, its HttpClient connection manager is shut down to end
		 * blocking reads, its buffer is dropped and the thread is interrupted. The steps sit in
		 * separate try blocks so one failure does not skip the rest. Outputs are closed and the
		 * executor shut down afterwards.
		 */
		private synchronized void releaseResources() {
			if (workers == null)
			{ // start() returned or failed before it made the workers and their files
				return;
			}
			for (DownloadThread worker : workers)
			{
				try
				{
				worker.cancelled=true;//请求停止线程下载
				if (null!=worker.httpClient)
				{
					try
					{
						worker.httpClient.getConnectionManager().shutdown();
					}
					catch(Exception e)
					{
						e.printStackTrace();
					}
				}
                worker.buffer = null;
                try
                {
                    worker.interrupt();
                } catch (Exception e)
				{
                    e.printStackTrace();
				}
				}
				catch(Exception e)
				{
					e.printStackTrace();
				}
			}
			for (FileOutputStream output : outputs)
			{
				try
				{
				 output.close();
				}
				catch(Exception e)
				{
					e.printStackTrace();
				}
			}
			try
			{
				executor.shutdown();
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
		}

	/**
	 * 不声明受检异常而直接抛出
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
	{
		// Lets checked exceptions from start and isDownloaded leave without a throws clause.
		throw (T) thrown;
	}
}
