/*
 * Full-screen vertical panel with a top bar holding one white button on the left and, below it, a
 * scrolling ItemListView that starts loading its items when built. Button size, text size and bar
 * padding scale with the screen width on a 720-unit basis, with density-based fallbacks. A tap on
 * the button goes through LeftPanelClickListener, which reads the public callback field. The
 * static strings are built once, at class initialization, by decodeText from the delta table.
 */
package com.bravanex.sdk;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.bravanex.sdk.activity.BravaNexActivity;

public final class LeftSidePanel extends LinearLayout {
    /**
     * Declaring this first matters: the static initializers below call decodeText, which reads
     * this table during class initialization.
     */
    private static final short[] encodedText = {26, 23, 98, 7, 3890, 3902, 3818, 3938, 3898, 3887, 3884, 3897, 3888, 3816, 3939, 3890, -11991, 7113, 9667, -593, 11991};
    private static int textKey = 26;
    /**
     * decodeText(11, 1, 5) gives 7 chars starting at value 108 and reads table[10] to table[15];
     * the result is passed to every list this class creates.
     */
    private static volatile String cachePath = decodeText(11, 1, 5);
    private static volatile String label = decodeText(0, 1, -1);
    /**
     * Public so LeftPanelClickListener can check it for null before calling it; with a null
     * callback the button does nothing.
     */
    public final PanelCallback callback;
    ItemListView listView;
    private final Context context;

    public LeftSidePanel(BravaNexActivity activity, LeftPanelCallback panelCallback) {
        super(activity);
        this.context = activity;
        this.callback = panelCallback;
        setOrientation(VERTICAL);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setBackgroundColor(Color.rgb(230, 230, 230));
        Button button = new Button(this.context);
        button.setBackgroundColor(Color.WHITE);
        // Button width is 224/720 of the screen width, so 224 px on a 720 px screen, or 112 dp
        // without a width; the height below follows the same rule with 70 and 35.
        int screenWidth = AppRecommendCache.getScreenWidth();
        if (screenWidth > 0) {
            screenWidth = Math.round((screenWidth * 224.0f) / 720.0f);
        } else {
            screenWidth = (int) ((this.context.getResources().getDisplayMetrics().density * 112.0f) + 0.5f);
        }
        button.setWidth(screenWidth);
        screenWidth = AppRecommendCache.getScreenWidth();
        if (screenWidth > 0) {
            screenWidth = Math.round((screenWidth * 70.0f) / 720.0f);
        } else {
            screenWidth = (int) ((this.context.getResources().getDisplayMetrics().density * 35.0f) + 0.5f);
        }
        button.setHeight(screenWidth);
        button.setPadding(0, 0, 0, 0);
        // With textKey 26 the first argument is 26 | 0xffff8f85 = -28769, so value starts at
        // -28672 and the char cast keeps only its low 16 bits. The 6 chars use table[16] to
        // table[20].
        button.setText(decodeText(textKey | 0xffff8f85, 0, 11));
        button.setTextColor(Color.rgb(35, 35, 35));
        screenWidth = AppRecommendCache.getScreenWidth();
        if (screenWidth > 0) {
            screenWidth = Math.round((screenWidth * 26.0f) / 720.0f);
        } else {
            screenWidth = (int) ((this.context.getResources().getDisplayMetrics().density * 13.0f) + 0.5f);
        }
        // Raw pixels, so the size is not scaled again by font scale.
        button.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenWidth);
        button.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        LinearLayout linearLayout = new LinearLayout(this.context);
        linearLayout.setOrientation(HORIZONTAL);
        linearLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Bar padding is 21/720 of the screen width on the left and top, 11/720 at the bottom and
        // 0 on the right, with fallbacks of 10, 10 and 5 dp.
        int leftPadding = AppRecommendCache.getScreenWidth();
        if (leftPadding > 0) {
            leftPadding = Math.round((leftPadding * 21.0f) / 720.0f);
        } else {
            leftPadding = (int) ((this.context.getResources().getDisplayMetrics().density * 10.0f) + 0.5f);
        }
        int topPadding = AppRecommendCache.getScreenWidth();
        if (topPadding > 0) {
            topPadding = Math.round((topPadding * 21.0f) / 720.0f);
        } else {
            topPadding = (int) ((this.context.getResources().getDisplayMetrics().density * 10.0f) + 0.5f);
        }
        int bottomPadding = AppRecommendCache.getScreenWidth();
        if (bottomPadding > 0) {
            bottomPadding = Math.round((bottomPadding * 11.0f) / 720.0f);
        } else {
            bottomPadding = (int) ((this.context.getResources().getDisplayMetrics().density * 5.0f) + 0.5f);
        }
        linearLayout.setPadding(leftPadding, topPadding, 0, bottomPadding);
        // RightSidePanel places its button on the right.
        linearLayout.setGravity(Gravity.LEFT);
        linearLayout.setBackgroundColor(Color.rgb(230, 230, 230));
        linearLayout.addView(button);
        this.listView = new ItemListView(this.context, cachePath);
        ScrollView scrollView = new ScrollView(this.context);
        // The scrollbar does not take width from the list.
        scrollView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        scrollView.addView(this.listView);
        button.setOnClickListener(new LeftPanelClickListener(this));
        addView(linearLayout);
        addView(scrollView);
    }

    // Decodes a string from the encoded delta table.
    private static String decodeText(int valueOffset, int lengthOffset, int indexOffset) {
        // The length is lengthOffset + 6 and the start value is valueOffset + 97. Because index is
        // bumped before each read, the first delta comes from indexOffset + 5.
        short[] table = encodedText;
        int index = indexOffset + 4;
        int value = valueOffset + 97;
        int length = lengthOffset + 6;
        char[] chars = new char[length];
        int last = length - 1;
        int pos;
        if (table == null) {
            pos = 0;
            value = value + last - 3887;
        } else {
            pos = 0;
        }
        while (true) {
            chars[pos] = (char) value;
            index++;
            if (pos == last) {
                return new String(chars);
            }
            // The next char is the previous value plus the delta minus 3887, so each of the length
            // - 1 steps uses one table entry.
            short delta = table[index];
            pos++;
            value = delta + value - 3887;
        }
    }
}
