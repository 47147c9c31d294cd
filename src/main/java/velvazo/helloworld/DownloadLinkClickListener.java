/*
 * Handles a pick from a list of download links: the chosen entry is opened with a VIEW intent
 * through the outer listener's activity. The list index is used directly as the index into links,
 * so links must hold at least as many entries as the list shows. When the pick is the last entry,
 * as given by linkCount, a background thread also sends a GET to the php link from DownloadLinks;
 * the response is not read, and errors are only printed.
 */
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

  DownloadLinkClickListener(DownloadSourceDialogListener outer, String[] links, int linkCount, DownloadLinks downloadLinks) {
    this.outer = outer;
    this.links = links;
    this.linkCount = linkCount;
    this.downloadLinks = downloadLinks;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    Intent intent = new Intent();
    intent.setData(Uri.parse(this.links[which]));
    intent.setAction("android.intent.action.VIEW");
    this.outer.activity.startActivity(intent);
    // Choosing the last link also requests the php link
    // The request runs on a thread of its own, as the main thread may not wait on the network.
    if (which == this.linkCount - 1) {
      new Thread() {
        @Override
        public void run() {
          HttpClient httpClient = new DefaultHttpClient();
          try {
            // Example: with linkCount 3, only which == 2 reaches this request.
            HttpGet httpGet = new HttpGet(downloadLinks.getPhpLink());
            System.out.println("phplink = " + downloadLinks.getPhpLink());
            httpClient.execute(httpGet);
            return;
          } catch (ClientProtocolException clientProtocolException) {
            clientProtocolException.printStackTrace();
            return;
          } catch (IOException iOException) {
            iOException.printStackTrace();
          } finally {
            // Runs on every path, including the early returns in the try and catch, so the
            // client's connections are always shut down.
            httpClient.getConnectionManager().shutdown();
          }
        }
      }.start();
    }
  }
}
