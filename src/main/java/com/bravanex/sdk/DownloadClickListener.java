/*
 * Handles a tap on an item's action button. When the item's app is not installed, it builds a new
 * label from the delta table, sets it on the button, and greys out and disables the button. In
 * both cases it then starts DownloadService, and the whole item goes to the service inside the
 * intent's action string.
 */
package com.bravanex.sdk;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;

import com.bravanex.sdk.service.DownloadService;

final class DownloadClickListener implements View.OnClickListener {
    /**
     * Delta table read on each tap that relabels the button.
     */
    private static final short[] encodedText = {106, 88, 100, 25, 16737, -16737};
    private final Context context;
    private final Button button;
    private ItemView row;
    private final AppInfo item;

    DownloadClickListener(ItemView row, Context context, AppInfo item, Button button) {
        this.row = row;
        this.context = context;
        this.item = item;
        this.button = button;
    }

    @Override
    public final void onClick(View view) {
        // An installed app keeps its button unchanged and enabled, so each tap on it only starts
        // the service again.
        if (!AppRecommendCache.isInstalled(this.context, this.item)) {
            short[] table = encodedText;
            char[] chars = new char[3];
            int index;
            int pos;
            int value;
            if (table == null) {
                index = 3;
                pos = 0;
                value = 3 + 19979 + 17;
            } else {
                index = 3;
                value = 19979;
                pos = 0;
            }
            // Decodes the button label from the encoded delta table.
            while (true) {
                int next = pos + 1;
                index++;
                chars[pos] = (char) value;
                if (next == 3) {
                    this.button.setText(new String(chars));
                    this.button.setTextColor(Color.rgb(131, 131, 131));
                    this.button.setBackgroundColor(Color.rgb(226, 226, 226));
                    this.button.setEnabled(false);
                    break;
                }
                // The index is bumped before each read, so the deltas come from table[4] and
                // table[5], and each next char is the previous value plus the delta plus 17.
                short delta = table[index];
                pos = next;
                value = delta + value + 17;
            }
        }
        // This runs for installed and not-installed items alike, after any relabeling above.
        Intent intent = new Intent(this.context, DownloadService.class);
        // The action string is the list item action followed by the item's JSON. The service gets
        // everything through the action.
        intent.setAction(UrlConfig.listItemAction + this.item.json.toString());
        this.context.startService(intent);
    }
}
