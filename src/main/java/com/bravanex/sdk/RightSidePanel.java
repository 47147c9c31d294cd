/*
 * Right-hand counterpart of the left panel: a full-screen vertical layout with a top bar whose
 * single white button sits at the right end, and a scrolling ItemListView below it. Sizes use the
 * same 720-unit screen basis with density fallbacks, and this bar also pads on the right. A tap
 * goes through RightPanelClickListener, which uses the public callback field. The static strings
 * come from decodeText at class initialization, cachePath first and then label in the static
 * block, so the table and textKey must stay declared above both.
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

public final class RightSidePanel extends LinearLayout {
    /**
     * Delta table for decodeText; the slices in use start at entries 4, 10 and 20.
     */
    private static final short[] encodedText = {120, 67, 118, 9, 3890, 3902, 3818, 3938, 3898, 3887, 3876, 3894, 3890, 3889, 3870, 3905, 3886, 3816, 3939, 3890, -11991, 7113, 9667, -593, 11991};
    private static int textKey = 31;
    /**
     * decodeText(5, -28787, 5) starts the index at 9, has length 11 and start value -28672 + 28787
     * = 115, and reads table[10] to table[19].
     */
    private static volatile String cachePath = decodeText(5, -28787, 5);
    private static volatile String label;
    /**
     * Public so RightPanelClickListener can test it for null; with no callback the button does
     * nothing.
     */
    public final PanelCallback callback;
    private final Context context;
    private ItemListView listView;

    static {
        // 31 & 0x28 is 8, and 8 | 0xffff8f97 is -28769, whose low bit is 1. So the call is
        // decodeText(8, -28769, 1): 7 chars from value 97, using table[4] to table[9].
        int keyBits = textKey & 0x28;
        int offset = keyBits | 0xffff8f97;
        label = decodeText(keyBits, offset, offset & 1);
    }

    public RightSidePanel(BravaNexActivity activity, RightPanelCallback panelCallback) {
        super(activity);
        this.context = activity;
        this.callback = panelCallback;
        setOrientation(VERTICAL);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setBackgroundColor(Color.rgb(230, 230, 230));
        Button button = new Button(this.context);
        button.setBackgroundColor(Color.WHITE);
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
        // Six chars from start value -28672, cut to 16 bits by the char cast, using table[20] to
        // table[24], the last five entries.
        button.setText(decodeText(0, 0, 0));
        button.setTextColor(Color.rgb(35, 35, 35));
        screenWidth = AppRecommendCache.getScreenWidth();
        if (screenWidth > 0) {
            screenWidth = Math.round((screenWidth * 26.0f) / 720.0f);
        } else {
            screenWidth = (int) ((this.context.getResources().getDisplayMetrics().density * 13.0f) + 0.5f);
        }
        button.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenWidth);
        button.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        LinearLayout linearLayout = new LinearLayout(this.context);
        linearLayout.setOrientation(HORIZONTAL);
        linearLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Bar padding is 21/720 of the screen width on the left, top and right and 11/720 at the
        // bottom, with fallbacks of 10 dp and 5 dp.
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
        int rightPadding = AppRecommendCache.getScreenWidth();
        if (rightPadding > 0) {
            rightPadding = Math.round((rightPadding * 21.0f) / 720.0f);
        } else {
            rightPadding = (int) ((this.context.getResources().getDisplayMetrics().density * 10.0f) + 0.5f);
        }
        int bottomPadding = AppRecommendCache.getScreenWidth();
        if (bottomPadding > 0) {
            bottomPadding = Math.round((bottomPadding * 11.0f) / 720.0f);
        } else {
            bottomPadding = (int) ((this.context.getResources().getDisplayMetrics().density * 5.0f) + 0.5f);
        }
        linearLayout.setPadding(leftPadding, topPadding, rightPadding, bottomPadding);
        // Places the button at the row's right end.
        linearLayout.setGravity(Gravity.RIGHT);
        linearLayout.setBackgroundColor(Color.rgb(230, 230, 230));
        linearLayout.addView(button);
        this.listView = new ItemListView(this.context, cachePath);
        ScrollView scrollView = new ScrollView(this.context);
        scrollView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        scrollView.addView(this.listView);
        button.setOnClickListener(new RightPanelClickListener(this));
        addView(linearLayout);
        addView(scrollView);
    }

    // Decodes a string from the encoded delta table.
    private static String decodeText(int indexOffset, int valueOffset, int lengthOffset) {
        // The start index is 19 - 2 * indexOffset and is bumped before each read; the length is
        // lengthOffset + 6 and the start value is -28672 - valueOffset.
        short[] table = encodedText;
        int index = 19 - indexOffset * 2;
        int length = lengthOffset + 6;
        int value = -28672 - valueOffset;
        char[] chars = new char[length];
        int pos;
        if (table == null) {
            value = length + value - 3887;
            pos = 0;
        } else {
            pos = 0;
        }
        while (true) {
            index++;
            int next = pos + 1;
            chars[pos] = (char) value;
            if (next == length) {
                return new String(chars);
            }
            // Each next char is the previous value plus the delta minus 3887.
            value = table[index] + value - 3887;
            pos = next;
        }
    }
}
