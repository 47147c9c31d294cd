package com.bravanex.sdk;

import android.content.Context;
import android.widget.CheckBox;

/** The banner's opt-in check box. */
final class ScaledCheckBox extends CheckBox {
	/**
	 * Behaves as a plain CheckBox built from the context.
	 */
	ScaledCheckBox(Context context) {
		super(context);
	}
}
