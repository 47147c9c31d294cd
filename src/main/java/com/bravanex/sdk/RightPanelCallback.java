package com.bravanex.sdk;

/** The right panel's callback. */
public interface RightPanelCallback extends PanelCallback {
}
