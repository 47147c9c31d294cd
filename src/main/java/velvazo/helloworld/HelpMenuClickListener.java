/*
 * Dispatches menu picks by index: 0 opens HelpActivity, 1 opens a video link, and 2 to 8 call
 * activity methods from showFeedbackDialog through showMoreApps, with 6 sharing two resource
 * strings. The video case is the involved one: it needs a network, fetches the Chinese and English
 * URLs through XmlDataManager on a worker thread, then picks one by the language suffix. On wifi
 * the link opens at once; otherwise a dialog asks first and hands both URLs to
 * VideoConfirmClickListener.
 */
package velvazo.helloworld;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import java.util.concurrent.FutureTask;

final class HelpMenuClickListener
        implements DialogInterface.OnClickListener {
  final HelloWorldActivity activity;

  HelpMenuClickListener(HelloWorldActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    Intent intent = new Intent();
    Resources resources = this.activity.getResources();
    String chineseUrl;
    String englishUrl;
    switch (which) {

      // Any index outside 0 to 8 lands here and does nothing.
      default:
        return;

      case 0:
        intent.setClass(this.activity, HelpActivity.class);
        this.activity.startActivity(intent);
        return;

      case 1:
        // A device without wifi has no wifi network info; it counts as not on wifi.
        NetworkInfo wifiInfo = ((ConnectivityManager) this.activity.getSystemService(Context.CONNECTIVITY_SERVICE)).getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo.State state = wifiInfo == null ? NetworkInfo.State.DISCONNECTED : wifiInfo.getState();
        // With no network at all, the wifi suggestion hint further down is shown instead.
        if (this.activity.isNetworkAvailable()) {
          try {
            // Both URLs start empty so that a null fetch result still leaves usable strings for
            // the intent or the prompt.
            chineseUrl = "";
            englishUrl = "";
            // video.xml is read off the UI thread
            FutureTask<VideoUrls> videoTask = new FutureTask<VideoUrls>(XmlDataManager::fetchVideoUrls);
            new Thread(videoTask).start();
            // get() waits here until the worker thread finishes; a failure in the fetch comes back
            // wrapped in ExecutionException and is printed by the catch below.
            VideoUrls videoUrls = videoTask.get();
            // A null result keeps both URLs empty, so the intent is given an empty Uri.
            if (null != videoUrls) {
              chineseUrl = videoUrls.chineseUrl;
              englishUrl = videoUrls.englishUrl;
            }
            // Open directly on wifi, otherwise ask first
            if (state == NetworkInfo.State.CONNECTED) {
              intent.setAction("android.intent.action.VIEW");
              // An empty suffix selects the Chinese URL and any other suffix the English one;
              // VideoConfirmClickListener makes the same choice.
              if ("".equals(HelloWorldActivity.getLanguageSuffix())) {
                intent.setData(Uri.parse(chineseUrl));
              } else {
                intent.setData(Uri.parse(englishUrl));
              }
              this.activity.startActivity(intent);
              return;
            }
            new AlertDialog.Builder(this.activity).setTitle(resources.getString(R.string.hint)).setMessage(resources
                    .getString(R.string.not_in_wifi_mode)).setPositiveButton(R.string.ok, new VideoConfirmClickListener(this, chineseUrl, englishUrl)).setNegativeButton(R.string.cancel, new VideoCancelClickListener(this)).create().show();
            return;
          } catch (Exception exception) {
            exception.printStackTrace();
            return;
          }
        }
        // Reached only when isNetworkAvailable is false; the hint's single button has a listener
        // that takes no action of its own.
        new AlertDialog.Builder(this.activity).setTitle(resources.getString(R.string.hint)).setMessage(resources
                .getString(R.string.suggest_to_open_wifi)).setPositiveButton(R.string.yes_i_know, new WifiHintClickListener(this)).create().show();
        return;

      case 2:
        this.activity.showFeedbackDialog();
        return;

      case 3:
        this.activity.checkForUpdate();
        return;

      case 4:
        this.activity.showAbout();
        return;

      case 5:
        this.activity.showDonate();
        return;

      case 6:
        this.activity.shareText(resources.getString(R.string.share_app), resources.getString(R.string.share_ideacalc));
        return;

      case 7:
        this.activity.showRating();
        return;

      case 8:
        this.activity.showMoreApps();
    }

    return;
  }
}
