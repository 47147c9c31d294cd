/*
 * Wraps an HTTP entity whose body is compressed and exposes the decompressed bytes instead.
 * Subclasses supply the decompressing stream through wrapStream, and both getContent and writeTo
 * obtain their stream that way. For a streaming wrapped entity, the decompressing stream is built
 * once and cached in decodedStream. For a repeatable one, each getContent call builds a fresh
 * stream over a new read of the wrapped content. Checked exceptions from either path leave
 * unchecked through sneakyThrow.
 */
package com.bravanex.sdk;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.InflaterInputStream;

import org.apache.http.HttpEntity;
import org.apache.http.entity.HttpEntityWrapper;

/**
 * 对压缩的响应实体进行解码的基类
 *	
 */
abstract class DecodingEntity extends HttpEntityWrapper
{
	/**
	 * 建立一个新的DecodingEntity实例
	 * @param entity 文件实体
	 */
	public DecodingEntity(HttpEntity entity) 
	{
		super(entity);
	}

	/**
	 * 将当前实体中使用的正确压缩算法根据原始内容创建
	 * @param content 压缩后的内容
	 * @return 解压缩后的内容
	 */
	abstract InflaterInputStream wrapStream(InputStream content);
    
	/**
	 * Set only for a streaming wrapped entity, whose raw content can be read just once; repeated
	 * getContent calls then share this one stream.
	 */
	private InputStream decodedStream;
	 /**
     * 直接返回解码后的原始文件流，用于读取解码后的文件内容
     * @return 解码后的原文的输入流
     */
    @Override
    public InputStream getContent()
    {
        try
        {
            // A repeatable entity can hand out new raw content each time, so it needs no cache and
            // each caller gets an independent stream.
            if (wrappedEntity.isStreaming())
            {
            	if (this.decodedStream==null)
            	{
            		this.decodedStream = wrapStream(wrappedEntity.getContent()); 
            	}
                return decodedStream;     
            } 
            else 
            {  
                return wrapStream(wrappedEntity.getContent());
            }
        }
        catch (Throwable e)
        {
            // Rethrows the original throwable unchanged, IOException included, although the method
            // declares no checked exception.
            throw sneakyThrow(e);
        }
    }
    
    /**
     * 直接将解码后的原始文件内容输入到指定的输出流
     * @param output 保存解码内容的文件流
     */
    public void writeTo(OutputStream output)
    {
        try
        {
            if (output == null)
            {
                // A null output is rejected with IllegalArgumentException before any content
                // stream is opened.
                int seed = keyTable[6] - 1;
                throw new IllegalArgumentException(decode(seed, seed, seed));
            }
            // Going through getContent means a streaming entity writes from the cached stream.
            InputStream decodedStream = getContent();
            try
            {
                // read may fill less than the buffer, so only readLen bytes are written each
                // round; -1 marks the end of the decoded data.
                byte[] buffer = new byte[2048];
                int readLen;
                while ((readLen = decodedStream.read(buffer)) != -1)
                {
                    output.write(buffer, 0, readLen);
                }
            }
            finally
            {
            	// Closing in finally releases the stream even when a write fails. The closed
            	// stream stays in decodedStream, so a streaming entity can be written out only
            	// once.
            	decodedStream.close();
            }
        }
        catch (Throwable e)
        {
            throw sneakyThrow(e);
        }
    }
    //解码混淆的字符串
	private static String decode(int seed, int width, int shift)
	{
		int length = 29 - width * 4;
		int value = seed * 2 + 79;
		byte[] table = keyTable;
		int pos = 4 - shift * 2;
		byte[] bytes = new byte[length];
		int last = length - 1;
		int index;
		int i;
		if (table == null)
		{
			index = pos;
			index++;
			value = -last + pos - 3;
			i = 0;
		}
		else
		{
			index = pos;
			i = 0;
		}
		while (true)
		{
			bytes[i] = (byte) value;
			int next = i + 1;
			if (i == last)
			{
				// This String constructor maps each byte to a char as (byte & 0xff) with a zero
				// high byte.
				return new String(bytes, 0);
			}
			byte delta = table[index];
			index++;
			value = -delta + value - 3;
			i = next;
		}
	}
	
    /**解码所用到的关键字表*/
    private static final byte[] keyTable = {};

    /**
     * 不声明受检异常而直接抛出
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        // Because of erasure the cast is not checked at run time, so the original throwable
        // propagates; the RuntimeException return type lets callers write "throw sneakyThrow(e)"
        // so the compiler sees the branch end.
        throw (T) thrown;
    }
}
