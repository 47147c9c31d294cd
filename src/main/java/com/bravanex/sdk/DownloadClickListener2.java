/*
 * Handles a click on the button block. When the checkbox is checked and app details have loaded,
 * it starts DownloadService for that app, then finishes the banner through the callback if one is
 * set.
 */
package com.bravanex.sdk;

import android.content.Intent;
import android.view.View;

import com.bravanex.sdk.service.DownloadService;

final class DownloadClickListener2 implements View.OnClickListener {
	private AppBannerView owner;
	DownloadClickListener2(AppBannerView owner) {
		this.owner=owner;
	}
	
	public final void onClick(View view) {
        if (owner.checkBox!=null && owner.checkBox.isChecked() && owner.appInfo!=null) {
            Intent intent = new Intent(owner.context, DownloadService.class);
            // The app's JSON is carried in the intent action, appended after bannerAction.
            intent.setAction(UrlConfig.bannerAction+owner.appInfo.json.toString());
            owner.context.startService(intent);
        }
        if(owner.callback!=null)
        	owner.callback.onFinish();
	}
}
