package com.bravanex.sdk;

/** The left panel's callback. */
public interface LeftPanelCallback extends PanelCallback {
}
