/*
 * Decompresses a DEFLATE-encoded HTTP body and accepts both zlib-wrapped and raw deflate data.
 * wrapStream peeks at up to six leading bytes and tries them on a throwaway Inflater. Depending on
 * the outcome it returns either an InflaterInputStream that expects a zlib header or one built on
 * Inflater(true) for raw data. The peeked bytes are pushed back first, so the chosen stream reads
 * the body from its first byte.
 */
package com.bravanex.sdk;

import java.io.IOException;
import java.io.InputStream;
import java.io.PushbackInputStream;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;
import java.util.zip.InflaterInputStream;

import org.apache.http.Header;
import org.apache.http.HttpEntity;

/**
 * 解码使用DEFLATE压缩的响应实体
 *	
 */
public final class DeflateEntity extends DecodingEntity
{
	/**
	 * 新建一个新的DeflateEntity实例
	 * @param entity 文件实体
	 */
	public DeflateEntity(HttpEntity entity)
	{
		super(entity);
	}
	
	/**
	 * 总返回null，不暴露内容编码
	 */
	@Override
	public final Header getContentEncoding()
	{
		// Returning null hides the wrapped entity's Content-Encoding, since the content handed out
		// is already decoded.
		return null;
	}

	/**
	 * 返回-1表示内容长度未知
	 * @return -1
	 */
	@Override
	public final long getContentLength()
	{
		// The decompressed size cannot be known before reading, and -1 is the HttpEntity value for
		// an unknown length.
		return -1;
	}

	/**
	 * 新建一个内容解码后的输入流wrapper
	 * @param content 压缩后的内容
	 * @return 解压缩后的内容
	 */
	@Override
	final InflaterInputStream wrapStream(InputStream content) 
	{
        try
        {
            byte[] peeked = new byte[6];
            // The pushback buffer is exactly as large as the peek buffer, so every peeked byte can
            // be unread.
            PushbackInputStream pushback = new PushbackInputStream(content, peeked.length);
            // A short body may yield fewer than six bytes; readed records how many must be pushed
            // back. A result of -1 means the body is empty, which is reported as an IOException.
            int readed = pushback.read(peeked);
            if (readed == -1)
            {
                int seed = keyTable2[16] - 1;
                throw new IOException(decode(seed, seed, seed));
            }
            // A single output byte is enough to tell whether the peeked bytes begin a stream this
            // zlib-mode Inflater accepts.
            byte[] dummy = new byte[1];
            Inflater inf = new Inflater();
            try
            {
                while (true)
                {
                    // inflate returns 0 when it needs input, needs a dictionary or has finished.
                    // On the first pass it has no input yet, so the peeked bytes are supplied and
                    // the loop retries.
                    int n = inf.inflate(dummy);
                    if (n == 0)
                    {
                        // Finishing without producing a byte means the peeked data is a complete
                        // stream with no content, which is treated as an error.
                        if (inf.finished())
                        {
                            int seed = keyTable2[16] - 1;
                            throw new IOException(decode(seed, seed, seed));
                        }
                        // A request for a preset dictionary means a zlib header was parsed, so
                        // zlib mode is kept.
                        if (inf.needsDictionary()) break;
                        if (inf.needsInput()) inf.setInput(peeked);
                        continue;
                    }
                    if (n == -1)
                    {
                        int seed = keyTable2[16] - 1;
                        throw new IOException(decode(seed, seed, seed));
                    }
                    // At least one byte was produced, so the data parsed as zlib.
                    break;
                }
                // Restores the peeked bytes so the returned stream starts at the beginning of the
                // body. The one-argument InflaterInputStream constructor uses a zlib-mode
                // Inflater.
                pushback.unread(peeked, 0, readed);
                return new InflaterInputStream(pushback);
            }
            catch (DataFormatException dfe)
            {
                // DataFormatException means the leading bytes are not a valid zlib header, so the
                // body is read as raw deflate; Inflater(true) skips the header and checksum.
                pushback.unread(peeked, 0, readed);
                return new InflaterInputStream(pushback, new Inflater(true));
            }
            finally
            {
                // Runs on every path, including both returns. The returned streams own separate
                // Inflaters, so ending this trial one frees its native memory without affecting
                // them.
                inf.end();
            }
        }
        catch (Throwable ex)
        {
            // Both IOException and unexpected errors leave wrapStream unchecked and unwrapped.
            throw sneakyThrow(ex);
        }
	}

    //解码混淆的字符串
	private static String decode(int seed, int width, int shift)
	{  
		int pos = width * 2 + 4;
		int value = 85 - shift * 2;
		int length = seed * 4 + 27;
		byte[] table = keyTable2;
		byte[] bytes = new byte[length];
		int index;
		int i;
		if (table == null)
		{
			index = pos;
			index++;
			value = length + pos + 2;
			i = 0;
		}
		else
		{
			index = pos;
			i = 0;
		}
		while (true)
		{
			int next = i + 1;
			bytes[i] = (byte) value;
			if (next == length)
			{
				return new String(bytes, 0);
			}
			byte delta = table[index];
			index++;
			value = delta + value + 2;
			i = next;
		}
	}
	/**解码所用到的关键字表*/
    private static final byte[] keyTable2 = {};

    /**
     * 不声明受检异常而直接抛出
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
