package com.bravanex.sdk;

/** What the SDK screen does when a banner closes or a panel's header button is pressed. */
public interface PanelCallback {
	/**
	 * BravaNexActivity answers this by turning from the banner to the panels.
	 */
	void onFinish();

	void onPanelAction();
}
