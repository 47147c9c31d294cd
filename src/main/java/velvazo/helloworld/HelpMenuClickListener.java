package velvazo.helloworld;

import android.app.AlertDialog;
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

  HelpMenuClickListener(HelloWorldActivity paramHelloWorldActivity) {
    this.activity = paramHelloWorldActivity;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
    Intent localIntent1 = new Intent();
    Resources localResources = this.activity.getResources();
    String str1;
    String str2;
    switch (paramInt) {

      default:
        return;

      case 0:
        localIntent1.setClass(this.activity, HelpActivity.class);
        this.activity.startActivity(localIntent1);
        return;

      case 1:
        // A device without wifi has no wifi network info; it counts as not on wifi.
        NetworkInfo localWifi = ((ConnectivityManager) this.activity.getSystemService("connectivity")).getNetworkInfo(1);
        NetworkInfo.State localState = localWifi == null ? NetworkInfo.State.DISCONNECTED : localWifi.getState();
        if (this.activity.isNetworkAvailable()) {
          try {
            str1 = "";
            str2 = "";
            // video.xml is read off the UI thread
            FutureTask<VideoUrls> localVideoTask = new FutureTask<VideoUrls>(XmlDataManager::fetchVideoUrls);
            new Thread(localVideoTask).start();
            VideoUrls localVideoUrls = localVideoTask.get();
            if (null != localVideoUrls) {
              str1 = localVideoUrls.chineseUrl;
              str2 = localVideoUrls.englishUrl;
            }
            // Open directly on wifi, otherwise ask first
            if (localState == NetworkInfo.State.CONNECTED) {
              localIntent1.setAction("android.intent.action.VIEW");
              if ("".equals(HelloWorldActivity.getLanguageSuffix())) {
                localIntent1.setData(Uri.parse(str1));
              } else {
                localIntent1.setData(Uri.parse(str2));
              }
              this.activity.startActivity(localIntent1);
              return;
            }
            new AlertDialog.Builder(this.activity).setTitle(localResources.getString(R.string.hint)).setMessage(localResources
                    .getString(R.string.not_in_wifi_mode)).setPositiveButton(R.string.ok, new VideoConfirmClickListener(this, str1, str2)).setNegativeButton(R.string.cancel, new VideoCancelClickListener(this)).create().show();
            return;
          } catch (Exception localException) {
            localException.printStackTrace();
            return;
          }
        }
        new AlertDialog.Builder(this.activity).setTitle(localResources.getString(R.string.hint)).setMessage(localResources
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
        this.activity.shareText(localResources.getString(R.string.share_app), localResources.getString(R.string.share_ideacalc));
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
