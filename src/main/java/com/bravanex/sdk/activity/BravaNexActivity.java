package com.bravanex.sdk.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import com.bravanex.sdk.AppBannerView;
import com.bravanex.sdk.AppRecommendCache;
import com.bravanex.sdk.ItemListView;
import com.bravanex.sdk.LeftPanelCallback;
import com.bravanex.sdk.LeftSidePanel;
import com.bravanex.sdk.RightPanelCallback;
import com.bravanex.sdk.RightSidePanel;

/**
 * The SDK's screen: the promoted app's banner, then the two recommendation panels side by side.
 * The banner's button turns to the panels; a panel's header button leaves the screen.
 */
public class BravaNexActivity extends Activity implements LeftPanelCallback, RightPanelCallback {
	ViewFlipper pages;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppRecommendCache.init(this);
		pages = new ViewFlipper(this);
		AppBannerView banner = new AppBannerView(this);
		banner.callback = this;
		// Child order makes the pages. Index 0, the banner, shows first, and showNext moves on to
		// the panels.
		pages.addView(banner);
		LinearLayout panels = new LinearLayout(this);
		// Width 0 with weight 1 splits the row evenly between the two panels. The -1 is
		// MATCH_PARENT for height.
		panels.addView(new LeftSidePanel(this, this), new LinearLayout.LayoutParams(0, -1, 1));
		panels.addView(new RightSidePanel(this, this), new LinearLayout.LayoutParams(0, -1, 1));
		pages.addView(panels);
		setContentView(pages);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every return to the front, so the rows reflect downloads finished meanwhile.
		ItemListView.refresh();
	}

	@Override
	public void onFinish() {
		// showNext wraps after the last child, so a second call brings the banner back.
		pages.showNext();
	}

	@Override
	public void onPanelAction() {
		finish();
	}
}
