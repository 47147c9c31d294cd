/*
 * Resizes bitmaps and resolves a drawable resource id that depends on the platform level. On API
 * 10 and below the id is looked up by name in the system resources; on later levels it comes from
 * the theme's listChoiceIndicatorMultiple attribute.
 */
package com.bravanex.sdk;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.TypedValue;

public final class BitmapUtils {
	/**
	 * 位图缩放
	 * 
	 * @param icon
	 *            位图
	 * @param width
	 *            宽度
	 * @param height
	 *            高度
	 */
	public final static Bitmap scaleBitmap(final Bitmap icon, double width,
			double height) {
		Bitmap bitmap = null;
		// Returns null when both sizes are zero or negative. A missing side is derived from the
		// other so the icon keeps its aspect ratio, e.g. height 64 on a 32x16 icon gives width 64
		// / 16 * 32 = 128.
		if (width > 0 || height > 0) {
			/* 图标尺寸 */
			if (width <= 0) {
				width = height / icon.getHeight() * icon.getWidth();
			}
			if (height <= 0) {
				height = width / icon.getWidth() * icon.getHeight();
			}
			// The int casts truncate fractional sizes; the true flag asks for filtered scaling.
			bitmap = Bitmap.createScaledBitmap(icon, (int) width, (int) height,
					true);
		}
		return bitmap;
	}
	
	private static final byte encodedTable[] = {
		 50, -31, 43, 121, 18, -6, -15, 4, 5, -3, -2, 8, 14, -17, 22, -22, 
		 1, 10, -7, 13, -10, 14, -3, -6, -5
	};

	/**
	 * Builds tableIndex + 7 bytes: the first is j + 97, and each next one adds the table entry
	 * that follows, starting at index 19 - paramIndex.
	 */
	private static String decodeString(int tableIndex, int paramIndex, int j) {
		byte[] table = encodedTable;
		int k = j + 97;
		int length = tableIndex + 7;
		j = 19 - paramIndex;
		byte bytes[] = new byte[length];

		if (table == null) {
			k = j + k;
			j++;
		}

		tableIndex = 0;
		while (true) {
			int l = tableIndex + 1;
			bytes[tableIndex] = (byte) k;

			if (l == length) {
				break;
			}

			k = k + table[j];
			j++;
			tableIndex = l;
		}
		
		return new String(bytes, 0);
	}

	/**
	 * 获取图标
	 * 
	 * @param context
	 *            上下文
	 * @return 返回图标
	 */
	public static Drawable getIconDrawable(Context context) {
		int iconId = 0;
		// Build.VERSION.SDK holds the API level as a string.
		int sdkVersion = Integer.parseInt(Build.VERSION.SDK);
		if (sdkVersion <= 10) {
			Resources localResources = Resources.getSystem();
			iconId = localResources.getIdentifier(decodeString(-encodedTable[10], -encodedTable[6], encodedTable[16]), 
					decodeString(encodedTable[16], -encodedTable[18], -encodedTable[9]), 
					decodeString(encodedTable[16]-1, encodedTable[16]-1, encodedTable[16]-1));
		} else {
			TypedValue localTypedValue = new TypedValue();
			iconId = android.R.attr.listChoiceIndicatorMultiple;
			context.getApplicationContext().getTheme()
					.resolveAttribute(iconId, localTypedValue, true);
			iconId = localTypedValue.resourceId;
		}
		return context.getResources().getDrawable(iconId);
	}
}
