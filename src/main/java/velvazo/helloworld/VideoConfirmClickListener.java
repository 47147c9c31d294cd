/*
 * Positive button handler for the non-wifi video prompt: it opens one of the two stored URLs with
 * a VIEW intent started from the outer listener's activity. An empty language suffix picks the
 * Chinese URL and any other suffix the English one, the same choice as the direct wifi path.
 */
package velvazo.helloworld;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class VideoConfirmClickListener
        implements DialogInterface.OnClickListener {
  final HelpMenuClickListener outer;
  private final String chineseUrl;
  private final String englishUrl;

  VideoConfirmClickListener(HelpMenuClickListener outer, String chineseUrl, String englishUrl) {
    this.outer = outer;
    this.chineseUrl = chineseUrl;
    this.englishUrl = englishUrl;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    Intent intent = new Intent();
    intent.setAction("android.intent.action.VIEW");
    if ("".equals(HelloWorldActivity.getLanguageSuffix())) {
      intent.setData(Uri.parse(this.chineseUrl));
    } else {
      intent.setData(Uri.parse(this.englishUrl));
    }
    this.outer.activity.startActivity(intent);
  }
}
