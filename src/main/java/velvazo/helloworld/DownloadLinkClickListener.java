package velvazo.helloworld;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import java.io.IOException;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

final class DownloadLinkClickListener
        implements DialogInterface.OnClickListener {
  final DownloadSourceDialogListener outer;
  private final String[] links;
  private final int linkCount;
  private final DownloadLinks downloadLinks;

  DownloadLinkClickListener(DownloadSourceDialogListener paramOuter, String[] paramArrayOfString, int paramInt, DownloadLinks paramDownloadLinks) {
    this.outer = paramOuter;
    this.links = paramArrayOfString;
    this.linkCount = paramInt;
    this.downloadLinks = paramDownloadLinks;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
    Intent localIntent = new Intent();
    localIntent.setData(Uri.parse(this.links[paramInt]));
    localIntent.setAction("android.intent.action.VIEW");
    this.outer.activity.startActivity(localIntent);
    // Choosing the last link also requests the php link
    // The request runs on a thread of its own, as the main thread may not wait on the network.
    if (paramInt == this.linkCount - 1) {
      new Thread() {
        @Override
        public void run() {
          HttpClient localHttpClient = new DefaultHttpClient();
          try {
            HttpGet localHttpGet = new HttpGet(downloadLinks.getPhpLink());
            System.out.println("phplink = " + downloadLinks.getPhpLink());
            localHttpClient.execute(localHttpGet);
            return;
          } catch (ClientProtocolException localClientProtocolException) {
            localClientProtocolException.printStackTrace();
            return;
          } catch (IOException localIOException) {
            localIOException.printStackTrace();
          } finally {
            localHttpClient.getConnectionManager().shutdown();
          }
        }
      }.start();
    }
  }
}
