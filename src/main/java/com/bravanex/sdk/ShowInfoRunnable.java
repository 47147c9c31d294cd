/*
 * Runs on the main thread to show the loaded app's name and description, make the detail panel
 * visible, and send the action button's clicks to a download for that app.
 */
package com.bravanex.sdk;

import android.view.View;

final class ShowInfoRunnable implements Runnable {
	private ImageLoader loader;
	
	ShowInfoRunnable(ImageLoader loader) {
		this.loader = loader;
	}
	public void run() {
		try {
			this.loader.owner.titleView.setText(this.loader.owner.appInfo.appName);
			this.loader.owner.subtitleView.setText(this.loader.owner.appInfo.description);
			this.loader.owner.detailPanel.setVisibility(View.VISIBLE);
			this.loader.owner.actionButton.setOnClickListener(new ItemDownloadClickListener(this.loader.owner, this.loader.owner.appInfo));
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
