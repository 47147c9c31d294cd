/*
 * Opens a web address with a VIEW intent from a dialog button. It picks chineseUrl when
 * GuideActivity reports the zh-CN tag and globalUrl for any other tag.
 */
package velvazo.helloworld;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class OpenUrlListener implements DialogInterface.OnClickListener {
	final HelloWorldActivity activity;
	private final String chineseUrl;
	private final String globalUrl;

	OpenUrlListener(HelloWorldActivity activity, String chineseUrl, String globalUrl) {
		this.activity = activity;
		this.chineseUrl = chineseUrl;
		this.globalUrl = globalUrl;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent goUrl = new Intent();
		goUrl.setAction("android.intent.action.VIEW");
		// 如果判断为在国内，使用国内地址
		String url = ("zh-CN".equals(GuideActivity.getLocaleTag())) ? chineseUrl
				: globalUrl;
		Uri content_url = Uri.parse(url);
		goUrl.setData(content_url);
		activity.startActivity(goUrl);
	}// onClick
}
