package com.bravanex.sdk;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

/** A full-width line of one colour and height between the rows of a vertical layout. */
final class DividerLayout extends View {
	DividerLayout(Context context, int color, int height) {
		super(context);
		setBackgroundColor(color);
		// height is applied as given, so it is in pixels. The width fills the parent.
		setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
	}
}
