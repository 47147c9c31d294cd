/*
 * Becomes the action button's listener once details load. It starts DownloadService for the app
 * captured at construction when the checkbox is checked, then finishes the banner.
 */
package com.bravanex.sdk;

import android.content.Intent;
import android.view.View;

import com.bravanex.sdk.service.DownloadService;

final class ItemDownloadClickListener implements View.OnClickListener {
	private final AppInfo info;
	private AppBannerView owner;

	ItemDownloadClickListener(AppBannerView owner, AppInfo info) {
		this.owner= owner;
		// Kept from construction rather than read from owner.appInfo, so no null check is made on
		// it at click time.
		this.info = info;
	}
	public void onClick(View view) {
		if (owner.checkBox!=null && owner.checkBox.isChecked()) {
			Intent intent = new Intent(owner.context, DownloadService.class);
			// The service receives bannerAction followed by the app JSON as its action string.
			intent.setAction(UrlConfig.bannerAction + info.json.toString());
			owner.context.startService(intent);
		}
		if(owner.callback!=null)
			owner.callback.onFinish();
	}
}
