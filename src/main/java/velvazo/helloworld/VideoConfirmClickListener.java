package velvazo.helloworld;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class VideoConfirmClickListener
        implements DialogInterface.OnClickListener {
  final HelpMenuClickListener outer;
  private final String chineseUrl;
  private final String englishUrl;

  VideoConfirmClickListener(HelpMenuClickListener paramOuter, String paramString1, String paramString2) {
    this.outer = paramOuter;
    this.chineseUrl = paramString1;
    this.englishUrl = paramString2;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
    Intent localIntent = new Intent();
    localIntent.setAction("android.intent.action.VIEW");
    if ("".equals(HelloWorldActivity.getLanguageSuffix())) {
      localIntent.setData(Uri.parse(this.chineseUrl));
    } else {
      localIntent.setData(Uri.parse(this.englishUrl));
    }
    this.outer.activity.startActivity(localIntent);
  }
}
