/*
 * Builds one row of the recommendation list: an icon column, a title with an action button beside
 * it, and a description below, all sized in proportion to the screen width. The button's label and
 * colors show whether the app is installed, already has a download task, or neither, and taps go
 * to DownloadClickListener. Title and description are cut to fit their measured widths. An
 * ImageLoadThread started at the end swaps the placeholder icon for the cached one.
 */
package com.bravanex.sdk;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class ItemView extends LinearLayout {
    /**
     * Delta table for decodeText; each call reads the slice chosen by its index offset.
     */
    private static final short[] encodedText = {94, -30, -95, 29, 11148, -22326, -5606, -5606, 22327, 2732, 5974, 11148, -5606, -5606};
    /**
     * Only read here, where it is folded into a decodeText argument for the not-installed label.
     */
    private static int textKey = 84;
    private ItemListView listView;

    private ItemView(ItemListView listView, Context context) {
        super(context);
        this.listView = listView;
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setBackgroundColor(this.listView.itemColor);
        setGravity(Gravity.TOP);
    }

    public ItemView(ItemListView itemListView, Context context, AppInfo appInfo) {
        this(itemListView, context);
        // The icon edge is 161 of 720 width units, so it is 161 px on a 720 px screen.
        int iconSize = scaleSize(161);
        ImageView imageView = new ImageView(context);
        TextView titleView = new TextView(context);
        TextView descriptionView = new TextView(context);
        Button button = new Button(context);
        imageView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        imageView.setMaxHeight(iconSize);
        imageView.setMaxWidth(iconSize);
        imageView.setMinimumHeight(iconSize);
        imageView.setMinimumWidth(iconSize);
        try {
            // This bitmap shows until ImageLoadThread replaces it; if it fails, the view starts
            // empty and the row is still built.
            imageView.setImageBitmap(AppRecommendCache.getIcon());
        } catch (Exception e) {
            e.printStackTrace();
        }
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleSize(50));
        titleView.setTextColor(Color.rgb(35, 35, 35));
        descriptionView.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleSize(25));
        descriptionView.setTextColor(Color.rgb(35, 35, 35));
        // The installed check wins over a pending download task, and only the in-progress state
        // disables the button.
        if (AppRecommendCache.isInstalled(context, appInfo)) {
            button.setText(decodeText(3, 2, 0));
            button.setTextColor(Color.WHITE);
            button.setBackgroundColor(Color.rgb(16, 209, 28));
        } else if (NotificationDownloader.hasTask(appInfo.appId)) {
            button.setText(decodeText(2, 8, 3454));
            button.setTextColor(Color.rgb(131, 131, 131));
            button.setBackgroundColor(Color.rgb(226, 226, 226));
            button.setEnabled(false);
        } else {
            // textKey | 0xd2a is 84 | 3370 = 3454, the same value offset as the in-progress label,
            // but with a different length and a different table slice.
            button.setText(decodeText(3, 1, textKey | 0xd2a));
            button.setTextColor(Color.WHITE);
            button.setBackgroundColor(Color.rgb(81, 183, 241));
        }
        button.setWidth(scaleSize(111));
        button.setHeight(scaleSize(56));
        button.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleSize(26));
        // White text for every state but in-progress, which keeps its grey.
        if (button.isEnabled()) {
            button.setTextColor(Color.WHITE);
        }
        button.setPadding(0, 0, 0, 0);
        button.setOnClickListener(new DownloadClickListener(this, context, appInfo, button));
        LinearLayout titleColumn = new LinearLayout(context);
        titleColumn.setOrientation(VERTICAL);
        titleColumn.setGravity(Gravity.TOP);
        titleColumn.setPadding(0, scaleSize(30), 0, 0);
        titleColumn.addView(titleView);
        titleColumn.addView(new DividerLayout(context, this.listView.itemColor, scaleSize(3)));
        LinearLayout buttonColumn = new LinearLayout(context);
        buttonColumn.setOrientation(VERTICAL);
        buttonColumn.setGravity(Gravity.TOP);
        buttonColumn.setPadding(0, scaleSize(34), 0, 0);
        buttonColumn.addView(button);
        // Title column width is the screen width minus 391 scaled units, so 329 px on a 720 px
        // screen; the title fit below is also bounded by this value.
        int titleWidth = AppRecommendCache.getScreenWidth() - scaleSize(391);
        LinearLayout titleRow = new LinearLayout(context);
        titleRow.setOrientation(HORIZONTAL);
        titleRow.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        titleRow.setGravity(Gravity.TOP);
        titleRow.setPadding(0, 0, 0, 0);
        titleRow.addView(titleColumn, titleWidth, LayoutParams.WRAP_CONTENT);
        titleRow.addView(buttonColumn);
        // Description width is the screen width minus 276 scaled units, so 444 px on a 720 px
        // screen.
        int descriptionWidth = AppRecommendCache.getScreenWidth() - scaleSize(276);
        LinearLayout textColumn = new LinearLayout(context);
        textColumn.setOrientation(VERTICAL);
        textColumn.addView(titleRow);
        textColumn.addView(new DividerLayout(context, this.listView.itemColor, scaleSize(13)));
        textColumn.addView(descriptionView, descriptionWidth, LayoutParams.WRAP_CONTENT);
        View leftMargin = new View(context);
        leftMargin.setLayoutParams(new LayoutParams(scaleSize(23), LayoutParams.MATCH_PARENT));
        leftMargin.setBackgroundColor(this.listView.itemColor);
        View rightMargin = new View(context);
        rightMargin.setLayoutParams(new LayoutParams(scaleSize(23), LayoutParams.MATCH_PARENT));
        rightMargin.setBackgroundColor(this.listView.itemColor);
        View iconTopMargin = new View(context);
        iconTopMargin.setLayoutParams(new LayoutParams(scaleSize(30), scaleSize(30)));
        iconTopMargin.setBackgroundColor(this.listView.itemColor);
        View iconBottomMargin = new View(context);
        iconBottomMargin.setLayoutParams(new LayoutParams(scaleSize(32), scaleSize(32)));
        iconBottomMargin.setBackgroundColor(this.listView.itemColor);
        LinearLayout iconColumn = new LinearLayout(context);
        iconColumn.setOrientation(VERTICAL);
        iconColumn.setPadding(0, 0, 0, 0);
        iconColumn.addView(iconTopMargin);
        iconColumn.addView(imageView, iconSize, iconSize);
        iconColumn.addView(iconBottomMargin);
        addView(leftMargin);
        addView(iconColumn);
        addView(rightMargin);
        addView(textColumn, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        try {
            // The title is first limited to 16 chars; a null name gives length 0 and skips the fit
            // loop.
            String name = StringUtils.left(appInfo.appName, 16);
            int length = 0;
            if (name != null) {
                length = name.length();
            }
            if (length > 6) {
                int cut = 0;
                // Each pass drops one more trailing char until the measured width fits titleWidth,
                // but the title never goes below 6 chars. For example, a 16-char name that fits
                // after 5 cuts becomes 11 chars, and a name that never fits ends at 6.
                while (cut <= name.length() - 6) {
                    if (((int) titleView.getPaint().measureText(name, 0, name.length() - cut)) <= titleWidth) {
                        name = name.substring(0, name.length() - cut);
                        break;
                    }
                    if (cut == name.length() - 6) {
                        name = name.substring(0, name.length() - cut);
                        break;
                    }
                    cut++;
                }
            }
            titleView.setText(name);
            // The description is limited to 66 chars; text of 32 chars or fewer is shown as it is,
            // without measuring.
            String description = StringUtils.left(appInfo.description, 66);
            length = 0;
            if (description != null) {
                length = description.length();
            }
            if (length > 32) {
                // Width of the 5-char text from decodeText(0, 6, 23387), kept free on the second
                // line for the suffix.
                int suffixWidth = (int) descriptionView.getPaint().measureText(decodeText(0, 6, 23387), 0, 5);
                int cut = 0;
                // Shortens the text so it fits into two lines including the suffix.
                while (cut <= description.length() - 27) {
                    // The budget is two lines minus the suffix, for example 2 * 444 - suffixWidth
                    // on a 720 px screen; cutting stops once only 27 chars remain.
                    if (((int) descriptionView.getPaint().measureText(description, 0, description.length() - cut)) <= (descriptionWidth << 1) - suffixWidth) {
                        description = description.substring(0, description.length() - cut);
                        // The 3-char suffix from decodeText(2, 0, 23387) is added only when text
                        // was actually removed.
                        if (cut > 0) {
                            description = description + decodeText(2, 0, 23387);
                        }
                        break;
                    }
                    // At the 27-char floor the text is kept, with the suffix, even if it still
                    // overflows the two lines.
                    if (cut == description.length() - 27) {
                        description = description.substring(0, description.length() - cut);
                        if (cut > 0) {
                            description = description + decodeText(2, 0, 23387);
                        }
                        break;
                    }
                    cut++;
                }
            }
            descriptionView.setText(description);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Started last, so the loader gets a fully built row; its result reaches imageView through
        // SetImageRunnable on the main thread.
        new ImageLoadThread(this, appInfo, imageView).start();
    }

    /**
     * Converts a size from a 720-unit-wide layout to pixels, so 161 on a 1080 px screen gives
     * round(241.5) = 242. Without a screen width it uses density * (size / 2), and the integer
     * division drops odd halves: 161 at density 2 gives 80 * 2 + 0.5, truncated to 160.
     */
    private int scaleSize(int size) {
        int screenWidth = AppRecommendCache.getScreenWidth();
        if (screenWidth > 0) {
            return Math.round((screenWidth * (float) size) / 720.0f);
        }
        return (int) ((this.listView.context.getResources().getDisplayMetrics().density * (size / 2)) + 0.5f);
    }

    // Decodes a string from the encoded delta table.
    private static String decodeText(int lengthOffset, int indexOffset, int valueOffset) {
        // The start char value is 23433 minus valueOffset, the length is 5 minus lengthOffset, and
        // the first delta is read at 12 minus indexOffset; for example, (3, 2, 0) gives 2 chars
        // and reads only table[10].
        int value = 23433 - valueOffset;
        int length = 5 - lengthOffset;
        short[] table = encodedText;
        int index = 12 - indexOffset;
        char[] chars = new char[length];
        int pos;
        if (table == null) {
            index++;
            value = length + value + 5606;
            pos = 0;
        } else {
            pos = 0;
        }
        while (true) {
            int next = pos + 1;
            chars[pos] = (char) value;
            if (next == length) {
                return new String(chars);
            }
            // Each next char adds the delta and 5606 to the previous one, so a string of n chars
            // reads n - 1 deltas.
            short delta = table[index];
            index++;
            value = delta + value + 5606;
            pos = next;
        }
    }
}
