package com.alipay.sdk.app;

import android.app.Activity;

/**
 * Stand-in for the Alipay payment SDK, a billing service that isn't rebuilt here: every payment
 * ends unpaid, as if the user had left the payment page.
 */
public class PayTask {
	public PayTask(Activity activity) {
	}

	/**
	 * payInfo is ignored and no payment page opens, unlike the real SDK.
	 */
	public String pay(String payInfo) {
		return "resultStatus={6001};memo={payment not made};result={}";
	}
}
