/*
 * Runs a payment off the UI thread. A GET first reads the first response line into
 * activity.expiredTime. Then the blocking PayTask.pay call runs, and its result string goes to
 * activity.handler as message 1001.
 */
package velvazo.helloworld;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

final class PayThread extends Thread {

	final PayClickListener listener;
	private final String orderInfo;

	PayThread(PayClickListener listener, String orderInfo) {
		this.listener=listener;
		this.orderInfo=orderInfo;
	}

	public void run() {
		try {
			String queryUrl="http://payment.example/get_expired_time.php?equipment_id="
					+listener.activity.deviceId;
			HttpClient client = new DefaultHttpClient();
			HttpGet httpget = new HttpGet(queryUrl);
			HttpResponse httpresponse = client.execute(httpget);
			InputStream inputStream = httpresponse.getEntity().getContent();
			BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, "iso-8859-1"), 8);
			listener.activity.expiredTime = bufferedReader.readLine();
			inputStream.close();
			System.out.println("expired_time = " + listener.activity.expiredTime);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// 构造PayTask 对象
		PayTask alipay = new PayTask(listener.activity);
		// 调用支付接口，获取支付结果
		String result = alipay.pay(orderInfo);
		Message msg = new Message();
		msg.what = 1001;
		msg.obj = result;
		// sendMessage passes the result to the handler's thread, since views may only be touched
		// there.
		listener.activity.handler.sendMessage(msg);
	}
}
