/*
 * Builds a full-screen banner that recommends one app: a vertical gradient background, a panel
 * with the app's icon, name, description and a pre-checked checkbox, and an action button held at
 * the bottom. Most sizes are given for a 720px-wide screen and scaled to the cached screen width,
 * with a smaller value when the width is unknown. The constructor builds every child view, then
 * starts an ImageLoader thread. That thread fills in the app details on the main thread, shows the
 * hidden panel and swaps the button's listener. Clicks end by calling callback.onFinish when a
 * callback is set.
 */
package com.bravanex.sdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravanex.sdk.activity.BravaNexActivity;

public final class AppBannerView extends LinearLayout {
	/**
	 * Table read by decryptString, where each entry is a step between consecutive characters. It
	 * must stay declared above checkLabel and buttonLabel, because static initializers run in
	 * textual order and those fields read it.
	 */
	private final static short cipherData[] = { 118, -62, -72, -10, -2836, -22783,
			-19590, 9715, -2087, -14416, -3636, 8765, -8616, 27124, -2836,
			-2836, -2836, -2836, -2836, -2836, -2836, -2836, -2836, -2836,
			-2836, -2836, -2836, -1985, -2728, -8616, 27400, -27400, -67,
			-12355, 5379, -24, -8846 };
	private static int cipherBase = 29;
	/**
	 * Checkbox text: arguments (1, 0, 1) read 24 characters starting at table index 4.
	 */
	private static volatile String checkLabel = decryptString(1, 0, 1);
	/**
	 * Button text: arguments (0, 1, 0) read 11 characters starting at table index 27.
	 */
	private static volatile String buttonLabel = decryptString(0, 1, 0);
	/**
	 * Written by the ImageLoader thread and null until an app has been fetched;
	 * DownloadClickListener2 skips the download while it is null.
	 */
	AppInfo appInfo;
	Button actionButton;
	ScaledCheckBox checkBox;
	/**
	 * Every click listener checks this for null, so leaving it unset only skips the finish
	 * notification.
	 */
	public PanelCallback callback;
	final Context context;
	OptionPanel detailPanel;
	ImageView iconView;
	private final int imageSize;
	TextView subtitleView;
	TextView titleView;

	public AppBannerView(BravaNexActivity activity) {
		super(activity);
		// Icon edge in 720px-screen units: at 1080px wide it becomes round(161 * 1080 / 720) =
		// round(241.5) = 242px.
		imageSize = 161;
		appInfo = null;
		callback = null;
		context = activity;
		int i;
		int j;
		int k;
		Bitmap bitmap;
		Canvas canvas;
		int colors[];
		LinearGradient gradient;
		Paint paint;
		setOrientation(VERTICAL);
		setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		i = AppRecommendCache.getScreenWidth();
		// Side padding is 25/720 of the width, e.g. round(25 * 1080 / 720) = round(37.5) = 38px.
		// scale(12) is reached only when the width is not positive, and then yields 6.
		if (i > 0)
			j = Math.round(25 * i / 720F);
		else
			j = scale(12);
		k = AppRecommendCache.getScreenWidth();
		if (k > 0)
			k = Math.round(25 * k / 720F);
		else
			k = scale(12);
		setPadding(j, 0, k, 0);
		// Paints a top-to-bottom gradient from strong blue to near white on a screen-sized bitmap,
		// which becomes the background of the whole view.
		bitmap = Bitmap.createBitmap(AppRecommendCache.getScreenWidth(),
				AppRecommendCache.getScreenHeight(), Bitmap.Config.ARGB_8888);
		canvas = new Canvas(bitmap);
		colors = new int[] { Color.rgb(41, 169, 255), Color.rgb(146, 198, 255),
				Color.rgb(232, 242, 254) };
		gradient = new LinearGradient(0.0F, 0.0F, 0.0F,
				AppRecommendCache.getScreenHeight(), colors, null, Shader.TileMode.CLAMP);
		paint = new Paint();
		paint.setShader(gradient);
		canvas.drawPaint(paint);
		setBackgroundDrawable(new BitmapDrawable(bitmap));
		iconView = new ImageView(context);
		iconView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
		int size;
		int width = AppRecommendCache.getScreenWidth();
		// Height, width, minimum height and minimum width all use the same image size, which
		// keeps the icon square.
		if (width > 0)
			size = Math.round((imageSize * width) / 720F);
		else
			size = scale(80);
		iconView.setMaxHeight(size);
		width = AppRecommendCache.getScreenWidth();
		if (width > 0)
			size = Math.round((imageSize * width) / 720F);
		else
			size = scale(80);
		iconView.setMaxWidth(size);
		width = AppRecommendCache.getScreenWidth();
		if (width > 0)
			size = Math.round((imageSize * width) / 720F);
		else
			size = scale(80);
		iconView.setMinimumHeight(size);
		width = AppRecommendCache.getScreenWidth();
		if (width > 0)
			size = Math.round((imageSize * width) / 720F);
		else
			size = scale(80);
		iconView.setMinimumWidth(size);
		try {
			// A failure here is only printed, so the banner still builds, and SetImageRunnable2
			// can set the icon later.
			iconView.setImageBitmap(AppRecommendCache.getIcon());
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		titleView = new TextView(context);
		titleView.setTypeface(Typeface.DEFAULT_BOLD);
		width = AppRecommendCache.getScreenWidth();
		if (width > 0)
			size = Math.round((36 * width) / 720F);
		else
			size = scale(18);
		titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
		titleView.setTextColor(Color.BLACK);
		subtitleView = new TextView(context);
		width = AppRecommendCache.getScreenWidth();
		if (width > 0)
			j = Math.round((32 * width) / 720F);
		else
			j = scale(16);
		subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, j);
		subtitleView.setTextColor(Color.BLACK);
		checkBox = new ScaledCheckBox(context);
		width = AppRecommendCache.getScreenWidth();
		if (width > 0)
			size = Math.round((28 * width) / 720F);
		else
			size = scale(14);
		checkBox.setHeight(size);
		// Starts checked, so a click on the button block, or on the action button once details
		// load, requests the download unless the user unchecks it.
		checkBox.setChecked(true);
		checkBox.setText(checkLabel);
		width = AppRecommendCache.getScreenWidth();
		if (width > 0)
			size = Math.round((16 * width) / 720F);
		else
			size = scale(8);
		checkBox.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
		checkBox.setTextColor(Color.rgb(100, 100, 100));
		width = AppRecommendCache.getScreenWidth();
		if (width > 0)
			size = Math.round(25 * width / 720F);
		else
			size = scale(12);
		actionButton = new Button(context);
		actionButton.setPadding(0, size, 0, size);
		actionButton.setText(buttonLabel);
		width = AppRecommendCache.getScreenWidth();
		if (width > 0)
			size = Math.round(36 * width / 720F);
		else
			size = scale(18);
		actionButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
		actionButton.setGravity(Gravity.CENTER);
		actionButton.setTextColor(Color.BLACK);
		actionButton.setBackgroundColor(Color.argb(75, 133, 188, 255));
		// Until ShowInfoRunnable replaces it, the button only finishes the banner without
		// downloading.
		actionButton.setOnClickListener(new CallbackClickListener(this));
		// Created after checkBox, iconView, titleView and subtitleView, because OptionPanel and
		// InfoLayout add those views as children. It stays invisible until app details arrive.
		detailPanel = new OptionPanel(this, context);
		detailPanel.setVisibility(View.INVISIBLE);
		LinearLayout buttonBlock = new LinearLayout(context);
		buttonBlock.setOrientation(VERTICAL);
		width = AppRecommendCache.getScreenWidth();
		if (width > 0)
			i = Math.round((250 * width) / 720F);
		else
			i = scale(125);
		width = AppRecommendCache.getScreenWidth();
		if (width > 0)
			j = Math.round((60 * width) / 720F);
		else
			j = scale(30);
		// Puts 250/720 of the width above the button and 60/720 below it, so the clickable block
		// is much taller than the button itself.
		buttonBlock.setPadding(0, i, 0, j);
		buttonBlock.addView(actionButton, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		LinearLayout bottomLayout = new LinearLayout(context);
		bottomLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		// Pins the button block to the bottom of the screen.
		bottomLayout.setGravity(Gravity.BOTTOM);
		bottomLayout.addView(buttonBlock, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		// Taps on the block's padding, outside the button, go straight to the download path.
		buttonBlock.setOnClickListener(new DownloadClickListener2(this));
		addView(detailPanel);
		addView(bottomLayout);
		// Started last, because its main-thread runnables write to the views created above.
		new ImageLoader(this, activity).start();
	}

	// Scales a size given for a 720px-wide screen, falling back to half of it.
	static int scaleSize(int size) {
		int width = AppRecommendCache.getScreenWidth();
		// With no width, size / 2 is passed to scale, which halves it again using integer
		// division, so scaleSize(161) gives 80 and then 40.
		return width > 0 ? Math.round(width * size / 720F) : scale(size / 2);
	}

	// Decodes an obfuscated string from cipherData.
	private static String decryptString(int i, int j, int k) {
		// Offset and length pick a slice of the shared table. The slice for (0, 1, 0) ends exactly
		// on its last entry, index 36.
		int offset = j * 23 + 4;
		int length = i * 13 + 11;
		int pos = 0;
		// k picks one of two starting character values.
		int value = 25171 - k * 25139;
		short data[] = cipherData;
		char chars[] = new char[length];
		int index;
		if (data == null) {
			index = offset;
			index++;
			value = value - offset - 2836;
		} else {
			index = offset;
			pos = 0;
		}
		// Stores the current character, then derives the next one by subtracting the next table
		// entry plus 2836. A string of length n therefore consumes n - 1 entries.
		while (true) {
			int next = pos + 1;
			chars[pos] = (char) value;
			if (next == length)
				return new String(chars);
			short delta = data[index];
			index++;
			value = value - delta - 2836;
			pos = next;
		}
	}

	// Scales a size given for a 720px-wide screen, halving it while the width is unknown.
	static int scale(int size) {
		int width = AppRecommendCache.getScreenWidth();
		if (width > 0)
			return Math.round(width * size / 720F);
		return size / 2;
	}
}
