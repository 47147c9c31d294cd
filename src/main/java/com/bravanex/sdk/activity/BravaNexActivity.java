package com.bravanex.sdk.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ViewFlipper;

import com.bravanex.sdk.AppBannerView;
import com.bravanex.sdk.ItemListView;
import com.bravanex.sdk.LeftPanelCallback;
import com.bravanex.sdk.LeftSidePanel;
import com.bravanex.sdk.RightPanelCallback;
import com.bravanex.sdk.RightSidePanel;
import com.bravanex.sdk.e;

/**
 * The SDK's screen: the promoted app's banner between the two recommendation panels. A panel's
 * header button turns to the next page; closing the banner leaves the screen.
 */
public class BravaNexActivity extends Activity implements LeftPanelCallback, RightPanelCallback {
	ViewFlipper pages;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		e.a(this);
		pages = new ViewFlipper(this);
		AppBannerView banner = new AppBannerView(this);
		banner.callback = this;
		pages.addView(banner);
		pages.addView(new RightSidePanel(this, this));
		pages.addView(new LeftSidePanel(this, this));
		setContentView(pages);
	}

	@Override
	protected void onResume() {
		super.onResume();
		ItemListView.refresh();
	}

	@Override
	public void onFinish() {
		finish();
	}

	@Override
	public void onPanelAction() {
		pages.showNext();
	}
}
