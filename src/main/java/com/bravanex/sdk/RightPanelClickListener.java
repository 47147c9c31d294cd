/*
 * Handles the right panel's button. When a callback is set, it nulls ItemListView's static refresh
 * handler directly so refresh() does nothing, and then notifies the callback.
 */
package com.bravanex.sdk;

import android.view.View;

final class RightPanelClickListener implements View.OnClickListener {
    private RightSidePanel panel;

    RightPanelClickListener(RightSidePanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onClick(View view) {
        if (this.panel.callback != null) {
            try {
                ItemListView.refreshHandler = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
            this.panel.callback.onPanelAction();
        }
    }
}
