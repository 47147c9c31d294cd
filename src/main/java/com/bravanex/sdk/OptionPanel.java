/*
 * Builds the banner's detail panel, stacking vertically the icon-and-text row, a divider, and a
 * row holding the checkbox. A top gap of 200/720 of the screen width sits above them.
 */
package com.bravanex.sdk;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;

final class OptionPanel extends LinearLayout {
	private AppBannerView owner;

    public OptionPanel(AppBannerView appbannerview,Context context) {
        super(context);
        owner=appbannerview;
        super.setOrientation(LinearLayout.VERTICAL);
        super.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        int topPadding = AppBannerView.scaleSize(200);
        this.setPadding(0, topPadding, 0, AppBannerView.scaleSize(10));
        // InfoLayout and the checkbox row reuse the banner's own views, so those must already
        // exist when AppBannerView creates this panel.
        InfoLayout infolayout =new InfoLayout(owner,context);
        LinearLayout linearlayout= new LinearLayout(context);
        linearlayout.setBackgroundColor(Color.argb(30, 255, 255, 255));
        linearlayout.setPadding(AppBannerView.scaleSize(4), 0, 0, 0);
        linearlayout.addView(owner.checkBox);
        addView(infolayout);
        addView(new DividerLayout(context,Color.blue(200),1));
        addView(linearlayout);


    }

   
}
