/*
 * Decompresses a GZIP-encoded HTTP body by wrapping the raw stream in GZIPInputStream. Its
 * constructor reads and checks the gzip header at once, so a bad header fails inside wrapStream
 * and is rethrown unchecked. No content encoding is reported, and the length is reported as
 * unknown (-1).
 */
package com.bravanex.sdk;

import java.io.InputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.InflaterInputStream;

import org.apache.http.Header;
import org.apache.http.HttpEntity;

/**
 * 解码使用GZIP压缩的响应实体
 *	
 */
public final class GzipEntity extends DecodingEntity
{
	/**
	 * 新建一个新的GzipEntity实例
	 * @param entity 文件实体
	 */
	public GzipEntity(HttpEntity entity)
	{
		super(entity);
	}
	
	/**
	 * 返回null，不暴露内容编码
	 */
	@Override
	public final Header getContentEncoding()
	{
		return null;
	}

	/**
	 * 返回-1表示内容长度未知
	 * @return -1
	 */
	@Override
	public final long getContentLength()
	{
		return -1;
	}

	/**
	 * 新建一个内容解码后的输入流wrapper
	 * @param wrapped 压缩后的内容流
	 * @return 解压缩后的内容
	 */
	@Override
	final InflaterInputStream wrapStream(InputStream wrapped)
	{
		try 
		{
			return new GZIPInputStream(wrapped);
		} 
		catch (Throwable e) 
		{
			throw sneakyThrow(e);
		}
	}

	/**
	 * 不声明受检异常而直接抛出
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
	{
		throw (T) thrown;
	}
}
