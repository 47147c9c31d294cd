/*
 * Startup work run off the main thread. It prints three elapsed-time lines, measured from
 * startTime, between the steps that fetch a unique id, pick the next app, and cache that app's
 * icon and banner. It then posts a LaunchActivityTask for that app to the main thread. Any
 * exception stops the sequence and is printed, so the task is posted only when every earlier step
 * succeeds.
 */
package com.bravanex.sdk;

import android.content.Context;

final class StartupThread extends Thread {
    private static final short[] encodedText = {28, -17, -56, 88, 3171, 3154, 3186, 3163, 3158, 3164, -29501, 9858, 29501, 15426, -8160, 9858, 29501, 19159, -8785, 9858, 29501};
    private final long startTime;
    private final Context context;

    StartupThread(long startTime, Context context) {
        this.startTime = startTime;
        this.context = context;
    }

    // Decodes a string from the encoded delta table.
    private static String decodeText(int lengthIndex, int indexOffset, int valueOffset) {
        // The length is 10 when lengthIndex is 0 and 5 when it is 1, the start value is -28709 - 4
        // * valueOffset, and deltas are read from 17 - indexOffset onward; for example, (1, 4,
        // 777) gives 5 chars from table[13] to table[16].
        int value = -28709 - valueOffset * 4;
        int length = 10 - lengthIndex * 5;
        short[] table = encodedText;
        int index = 17 - indexOffset;
        char[] chars = new char[length];
        int last = length - 1;
        int pos;
        if (table == null) {
            pos = 0;
            index++;
            value = value - last + 3169;
        } else {
            pos = 0;
        }
        while (true) {
            chars[pos] = (char) value;
            if (pos == last) {
                return new String(chars);
            }
            short delta = table[index];
            pos++;
            index++;
            // Each next char subtracts the delta from the previous value and adds 3169.
            value = value - delta + 3169;
        }
    }

    @Override
    public final void run() {
        try {
            // Each printed line is a decoded label followed by the milliseconds elapsed since
            // startTime.
            System.out.println(decodeText(1, 0, 0) + (System.currentTimeMillis() - this.startTime));
            AppRecommendCache.getUniqueId();
            System.out.println(decodeText(0, 13, 9181) + (System.currentTimeMillis() - this.startTime));
            AppInfo nextApp = AppRecommendCache.getNextApp(this.context);
            System.out.println(decodeText(1, 4, 777) + (System.currentTimeMillis() - this.startTime));
            AppRecommendCache.cacheIcon(nextApp);
            AppRecommendCache.cacheBanner(nextApp);
            AppRecommendCache.runOnMainThread(new LaunchActivityTask(this, nextApp, this.context));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
