package com.bravanex.sdk;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One recommendation row: margin, icon, margin, then a column with a title, an action button and a
 * description.
 */
final class ItemView extends LinearLayout {
    private static final short[] encodedText = {94, -30, -95, 29, 11148, -22326, -5606, -5606, 22327, 2732, 5974, 11148, -5606, -5606};
    private static int textKey = 84;
    private ItemListView listView;

    private ItemView(ItemListView itemListView, Context context) {
        super(context);
        this.listView = itemListView;
        setLayoutParams(new LayoutParams(-1, -2));
        setBackgroundColor(this.listView.itemColor);
        // Gravity 48 is TOP.
        setGravity(48);
    }

    public ItemView(ItemListView itemListView, Context context, AppInfo appInfo) {
        this(itemListView, context);
        // Icon size is 161 design pixels. For example, on a 1080-wide screen that is
        // round(161*1.5) = 242 px.
        int scaleSize = scaleSize(161);
        ImageView imageView = new ImageView(context);
        TextView textView = new TextView(context);
        TextView textView2 = new TextView(context);
        Button button = new Button(context);
        imageView.setDrawingCacheQuality(1048576);
        imageView.setMaxHeight(scaleSize);
        imageView.setMaxWidth(scaleSize);
        imageView.setMinimumHeight(scaleSize);
        imageView.setMinimumWidth(scaleSize);
        try {
            // A placeholder bitmap is shown until ImageLoadThread replaces it.
            imageView.setImageBitmap(AppRecommendCache.getIcon());
        } catch (Exception e) {
            e.printStackTrace();
        }
        textView.setTextSize(0, (float) scaleSize(50));
        textView.setTextColor(Color.rgb(35, 35, 35));
        textView2.setTextSize(0, (float) scaleSize(25));
        textView2.setTextColor(Color.rgb(35, 35, 35));
        // Button state: installed takes priority, then an existing download task (disabled),
        // otherwise the download style.
        if (AppRecommendCache.isInstalled(context, appInfo)) {
            button.setText(decodeText(3, 2, 0));
            button.setTextColor(-1);
            button.setBackgroundColor(Color.rgb(16, 209, 28));
        } else if (NotificationDownloader.hasTask(appInfo.appId)) {
            button.setText(decodeText(2, 8, 3454));
            button.setTextColor(Color.rgb(131, 131, 131));
            button.setBackgroundColor(Color.rgb(226, 226, 226));
            button.setEnabled(false);
        } else {
            // textKey | 0xd2a with textKey 84 gives 0xd7e, or 3454, the same offset as the
            // in-progress label above.
            button.setText(decodeText(3, 1, textKey | 0xd2a));
            button.setTextColor(-1);
            button.setBackgroundColor(Color.rgb(81, 183, 241));
        }
        button.setWidth(scaleSize(111));
        button.setHeight(scaleSize(56));
        button.setTextSize(0, (float) scaleSize(26));
        // White text for every state but in-progress, which keeps its grey.
        if (button.isEnabled()) {
            button.setTextColor(-1);
        }
        button.setPadding(0, 0, 0, 0);
        button.setOnClickListener(new DownloadClickListener(this, context, appInfo, button));
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(1);
        linearLayout.setGravity(48);
        linearLayout.setPadding(0, scaleSize(30), 0, 0);
        linearLayout.addView(textView);
        linearLayout.addView(new DividerLayout(context, this.listView.itemColor, scaleSize(3)));
        LinearLayout linearLayout2 = new LinearLayout(context);
        linearLayout2.setOrientation(1);
        linearLayout2.setGravity(48);
        linearLayout2.setPadding(0, scaleSize(34), 0, 0);
        linearLayout2.addView(button);
        // Title width is the screen width minus 391 design pixels. It can be negative when the
        // cached width is 0.
        int titleWidth = AppRecommendCache.getScreenWidth() - scaleSize(391);
        LinearLayout linearLayout3 = new LinearLayout(context);
        linearLayout3.setOrientation(0);
        linearLayout3.setLayoutParams(new LayoutParams(-2, -2));
        linearLayout3.setGravity(48);
        linearLayout3.setPadding(0, 0, 0, 0);
        linearLayout3.addView(linearLayout, titleWidth, -2);
        linearLayout3.addView(linearLayout2);
        int descriptionWidth = AppRecommendCache.getScreenWidth() - scaleSize(276);
        LinearLayout linearLayout4 = new LinearLayout(context);
        linearLayout4.setOrientation(1);
        linearLayout4.addView(linearLayout3);
        linearLayout4.addView(new DividerLayout(context, this.listView.itemColor, scaleSize(13)));
        linearLayout4.addView(textView2, descriptionWidth, -2);
        View view = new View(context);
        view.setLayoutParams(new LayoutParams(scaleSize(23), -1));
        view.setBackgroundColor(this.listView.itemColor);
        View view2 = new View(context);
        view2.setLayoutParams(new LayoutParams(scaleSize(23), -1));
        view2.setBackgroundColor(this.listView.itemColor);
        View view3 = new View(context);
        view3.setLayoutParams(new LayoutParams(scaleSize(30), scaleSize(30)));
        view3.setBackgroundColor(this.listView.itemColor);
        View view4 = new View(context);
        view4.setLayoutParams(new LayoutParams(scaleSize(32), scaleSize(32)));
        view4.setBackgroundColor(this.listView.itemColor);
        LinearLayout linearLayout5 = new LinearLayout(context);
        linearLayout5.setOrientation(1);
        linearLayout5.setPadding(0, 0, 0, 0);
        linearLayout5.addView(view3);
        linearLayout5.addView(imageView, scaleSize, scaleSize);
        linearLayout5.addView(view4);
        addView(view);
        addView(linearLayout5);
        addView(view2);
        addView(linearLayout4, -1, -2);
        try {
            // The name is capped at 16 chars, then cut one char at a time until it measures within
            // titleWidth. It never goes below 6 chars.
            String left = StringUtils.left(appInfo.appName, 16);
            int i2 = 0;
            if (left != null) {
                i2 = left.length();
            }
            if (i2 > 6) {
                int i3 = 0;
                while (i3 <= left.length() - 6) {
                    if (((int) textView.getPaint().measureText(left, 0, left.length() - i3)) <= titleWidth) {
                        left = left.substring(0, left.length() - i3);
                        break;
                    }
                    if (i3 == left.length() - 6) {
                        left = left.substring(0, left.length() - i3);
                        break;
                    }
                    i3++;
                }
            }
            textView.setText(left);
            String left2 = StringUtils.left(appInfo.appKey, 66);
            i2 = 0;
            if (left2 != null) {
                i2 = left2.length();
            }
            // Only descriptions longer than 32 chars are measured. They are capped at 66 first and
            // never cut below 27 chars.
            if (i2 > 32) {
                int suffixWidth = (int) textView2.getPaint().measureText(decodeText(0, 6, 23387), 0, 5);
                int i4 = 0;
                // Shortens the text so it fits into two lines including the suffix.
                while (i4 <= left2.length() - 27) {
                    // The budget is two lines, descriptionWidth * 2, minus the suffix width, so
                    // the suffix fits after truncation.
                    if (((int) textView2.getPaint().measureText(left2, 0, left2.length() - i4)) <= (descriptionWidth << 1) - suffixWidth) {
                        left2 = left2.substring(0, left2.length() - i4);
                        // The suffix is appended only when something was actually removed.
                        if (i4 > 0) {
                            left2 = new StringBuilder(String.valueOf(left2)).append(decodeText(2, 0, 23387)).toString();
                        }
                        break;
                    }
                    if (i4 == left2.length() - 27) {
                        left2 = left2.substring(0, left2.length() - i4);
                        if (i4 > 0) {
                            left2 = new StringBuilder(String.valueOf(left2)).append(decodeText(2, 0, 23387)).toString();
                        }
                        break;
                    }
                    i4++;
                }
            }
            textView2.setText(left2);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        // The icon loads in the background after all the row's views exist.
        new ImageLoadThread(this, appInfo, imageView).start();
    }

    /**
     * Converts a 720-wide design value. The fallback halves it as dp, and integer halving drops
     * odd remainders, so 25 becomes 12 dp.
     */
    private int scaleSize(int i) {
        int screenWidth = AppRecommendCache.getScreenWidth();
        if (screenWidth > 0) {
            return Math.round((((float) screenWidth) * ((float) i)) / 720.0f);
        }
        return (int) ((this.listView.context.getResources().getDisplayMetrics().density * ((float) (i / 2))) + 0.5f);
    }

    // Decodes a string from the encoded delta table.
    private static String decodeText(int lengthOffset, int indexOffset, int valueOffset) {
        int value = 23433 - valueOffset;
        // lengthOffset selects the output length, 5 - lengthOffset, so it must be below 5.
        int length = 5 - lengthOffset;
        short[] table = encodedText;
        int index = 12 - indexOffset;
        char[] chars = new char[length];
        int pos;
        // The table is never null, so this branch never runs.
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
            short delta = table[index];
            index++;
            value = delta + value + 5606;
            pos = next;
        }
    }
}
