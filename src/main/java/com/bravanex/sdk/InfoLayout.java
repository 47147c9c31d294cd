/*
 * Lays out one row with the banner's icon on the left and a column with the title above the
 * subtitle, over a faint white tint.
 */
package com.bravanex.sdk;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;

final class InfoLayout extends LinearLayout {
	private AppBannerView owner;

    public InfoLayout(AppBannerView appbannerview,Context context) {
        super(context);
        this.owner = appbannerview;
        this.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        this.setBackgroundColor(Color.argb(30, 255, 255, 255));
        LinearLayout infoLayout=new LinearLayout(context);
        infoLayout.setOrientation(LinearLayout.VERTICAL);
        infoLayout.setPadding(AppBannerView.scaleSize(6), 0, 0, 0);
        infoLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // These views belong to AppBannerView and take this layout as their parent. Building a
        // second InfoLayout for the same banner would fail when adding them again.
        infoLayout.addView(owner.titleView);
        infoLayout.addView(owner.subtitleView);
        // A square slot sized the same as the bitmap ImageLoader produces.
        this.addView(owner.iconView, AppBannerView.scaleSize(161), AppBannerView.scaleSize(161));
        this.addView(infoLayout);
        

    }
}
