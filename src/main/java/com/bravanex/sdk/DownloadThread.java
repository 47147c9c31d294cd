package com.bravanex.sdk;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * 下载线程
 */
final class DownloadThread extends Thread {
	/**
	 * 下载任务
	 */
	private final DownloadJob task;
	/**
	 * 下载线程索引位置
	 */
	private final int index;
	/**
	 * 下载URL
	 */
	private volatile String url;
	/**
	 * HTTP连接上下文
	 */
	DefaultHttpClient httpClient = null;
	/**
	 * 二进制输入
	 */
	byte buffer[] = new byte[1024];
	/**
	 * 任务是否被取消
	 */
	boolean cancelled = false;
	
	private static final short encodedTable[] = {
		64, 112, 74, 111, -1150, -1122, -1112, -1141, -1073, -1142, -1140, -1120, -1125,
		-1133, 26319, 1219, -30596, 30907, 10971, -17292, 401, -30906
	};

	private static int decodeKey = 33;
	
	/**
	 * Output length is type + 1; each character derives from the previous one and the table from
	 * index 13 - p.
	 */
	private static String decodeString(int key, int p, int type) {
		p = 13 - p;
		type++;
		key = key + 41;
		short ai[] = encodedTable;
		char ac[] = new char[type];
		//查看数据的长度
		int k = type - 1;
		int j = -1;

		if (ai == null) {
			key = k - p - 1127;
			p++;
		} 
		
		while (true) {
			j++;
			ac[j] = (char) key;

			if (j == k) {
				break;
			}

			key = (key - ai[p]) - 1127;
			p++;
		}

		return new String(ac);
	}

	/**
	 * 初始化下载线程数据
	 * 
	 * @param task
	 *            下载任务
	 * @param index
	 *            下载线程索引位置
	 */
	public DownloadThread(DownloadJob task, int index) {
		this.task = task;
		this.index = index;
		this.url = task.url;
	}

	@Override
	public final void run() {
		// Up to three attempts; each restarts from getStartPosition, so any position the job has
		// stored is resumed.
		for (int i = 0; i < 3; ++i) {
			if (cancelled) {
				break;
			}
			if (this.isInterrupted()) {
				break;
			}
			
			/* 下载起始位置 */
			long startPosition = this.task.getPosition(index);
			/* 下载结束位置 */
			long endPosition = this.task.ranges
					.get(index)
					.get(DownloadJob.decode(-29473, 73, DownloadJob.keySeed & 0x1E));
			InputStream input = null;
			try {
				/* HTTPGET连接方法 */
				// A new client per attempt; finally shuts its connection manager down whether the
				// attempt succeeds or fails.
				httpClient = new DefaultHttpClient();
				HttpGet httpGet = new HttpGet(url);
				
				// Without range support the whole body is streamed from the start, still cut off
				// after the byte at endPosition.
				if (task.rangeSupported) {
					httpGet.addHeader(decodeString(decodeKey | 8,4,4),
							decodeString(decodeKey | 0x18, (decodeKey | 0x18) & 0xF, ((decodeKey | 0x18) & 0xF) - 4)
									+ startPosition
									+ decodeString(4,0,0)
									+ endPosition);
				}

				input = httpClient.execute(httpGet).getEntity()
						.getContent();

				/* 正式开始下载 */
				int count = -1;
				// Without range support the body starts at byte zero, so what an earlier attempt wrote
				// is skipped.
				for (long skip = task.rangeSupported ? 0 : startPosition; skip > 0; skip -= count) {
					count = input.read(buffer, 0, (int) Math.min(buffer.length, skip));
					if (count == -1) {
						throw new EOFException();
					}
				}
				/* 每次读取1024个字节来写入下载文件 */
				// endPosition is the segment's last byte, so it is read too.
				while (startPosition <= endPosition) {
					if (cancelled) {
						break;
					}
					if (this.isInterrupted()) {
						break;
					}
					if (this.task.error != null) {
						break;
					}

					count = input.read(buffer, 0, buffer.length);
					// The body ended before the segment did: a failed attempt, retried from here.
					if (count == -1) {
						throw new EOFException();
					}

					/* 下载后写入文件 */

					byte[] b = new byte[count];
					System.arraycopy(buffer, 0, b, 0, count);
					if (cancelled) {
						break;
					}
					task.writeChunk(index, b);
					startPosition += count;
				}
				// Reaching here means the segment is done or the download stopped, so no further attempt
				// is made.
				break;
			} catch (Exception ex) {
				if (!this.task.isStopped()) {
					System.out.println(decodeString(decodeKey - 1, 0, 9) + i + decodeString(0,4,0));
					// Only the last failed attempt records an error on the job, which also stops
					// the other threads' loops.
					if (i == 2) {
						ex.printStackTrace();
						this.task.setError(new IOException(ex.getMessage()));
					}
				}
			} finally {
				/* 关闭连接 */
				try {
					if (httpClient != null) {
						httpClient.getConnectionManager().shutdown();
					}
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
		}
	}
}
