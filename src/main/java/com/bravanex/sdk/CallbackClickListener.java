/*
 * Handles a click that only ends the banner, calling onFinish on the banner's callback when one is
 * set.
 */
package com.bravanex.sdk;

import android.view.View;

final class CallbackClickListener implements View.OnClickListener {
	private AppBannerView owner;
	CallbackClickListener(AppBannerView owner) {
		this.owner=owner;
	}
	public final void onClick(View view) {
		if(owner.callback!=null)
			owner.callback.onFinish();
	}

}
