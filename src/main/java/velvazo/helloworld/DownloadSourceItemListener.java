package velvazo.helloworld;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import java.io.IOException;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * Opens the chosen link, then sends a request to the stored link when the official entry is
 * picked.
 */
final class DownloadSourceItemListener implements DialogInterface.OnClickListener {
	final DownloadSourceDialogListener parent;
	private final String[] links;
	private final int officialIndex;
	private final DownloadLinks info;

	DownloadSourceItemListener(DownloadSourceDialogListener parent,
			String[] links, int officialIndex, DownloadLinks info) {
		this.parent = parent;
		this.links = links;
		this.officialIndex = officialIndex;
		this.info = info;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// 设置跳转的地址
		Intent intent = new Intent();
		// which indexes links directly, so the dialog items and the link array must share one
		// order.
		intent.setData(Uri.parse(links[which]));
		intent.setAction("android.intent.action.VIEW");
		parent.activity.startActivity(intent);
		// 如果是从官网上下载，请求PHP链接
		if (which == officialIndex) {
			// The request runs on a thread of its own, as the main thread may not wait on the
			// network; its response is not read, and the client is shut down after it.
			new Thread() {
				@Override
				public void run() {
					HttpClient httpClient = new DefaultHttpClient();
					try {
						HttpGet httpGet = new HttpGet(info.getPhpLink());
						System.out.println("phplink = " + info.getPhpLink());
						httpClient.execute(httpGet);
					} catch (ClientProtocolException e) {
						e.printStackTrace();
					} catch (IOException e) {
						e.printStackTrace();
					} finally {
						httpClient.getConnectionManager().shutdown();
					}
				}
			}.start();
		}
	}
}
