/*
 * Handles the left panel's button. When the panel has a callback, it detaches the static
 * list-refresh handler so later refresh() calls do nothing, and then notifies the callback.
 */
package com.bravanex.sdk;

import android.view.View;

final class LeftPanelClickListener implements View.OnClickListener {
    private LeftSidePanel panel;

    LeftPanelClickListener(LeftSidePanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onClick(View view) {
        if (this.panel.callback != null) {
            try {
                ItemListView.clearRefreshHandler();
            } catch (Exception e) {
                e.printStackTrace();
            }
            this.panel.callback.onPanelAction();
        }
    }
}
