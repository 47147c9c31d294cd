/*
 * Handles the pay dialog's confirm button. It reads the typed id, rejects ids that fail the format
 * and pattern checks, then pays one of two ways depending on locale. For zh-CN it signs the order
 * string and hands it to PayThread, which calls the Alipay SDK off the UI thread. Elsewhere it
 * opens a payment web page using slot selectedPeriod of the arrays PriceLoaderThread filled. Any
 * exception becomes a short toast.
 */
package velvazo.helloworld;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.util.Log;
import android.widget.EditText;
import android.widget.Toast;

import java.net.URLEncoder;

/**
 * onClick方法中：获取用户输入的设备号，验证有效性，然后生成订单并提交支付宝。
 * 如果此方法出现异常，那么弹出提示框。
 *
 */
final class PayClickListener implements
		DialogInterface.OnClickListener {

	final PayActivity activity;
	private final EditText deviceIdField;
	private final Resources resources;


	PayClickListener(PayActivity activity, EditText deviceIdField, Resources resources) {
		this.activity=activity;
		this.deviceIdField=deviceIdField;
		this.resources=resources;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		try {
			activity.enteredId = deviceIdField.getText().toString();
			String regex = "^[A-Za-z0-9]+$";
			// The id must be one or more ASCII letters or digits and must not contain 123456,
			// 345678, 00000000 or, ignoring case, ffffffff: A1B2C3 passes, while X1234567 and
			// abFFFFFFFF are rejected.
			if (!activity.enteredId.matches(regex)
					|| activity.enteredId.contains("123456")
					|| activity.enteredId.contains("345678")
					|| activity.enteredId.contains("00000000")
					|| activity.enteredId.toLowerCase().contains("ffffffff")) {
				Toast.makeText(activity,
						resources.getString(R.string.device_id_error),
						Toast.LENGTH_SHORT).show();
			} else {
				// Same locale test as PeriodSelectionListener, so zh-CN users, who saw CNY labels,
				// pay through Alipay, and everyone else, shown USD labels, pays on the web page.
				if ("zh-CN".equals(GuideActivity.getLocaleTag())) {
					Log.i("PayActivity", "onItemClick");
					String orderInfo = PayActivity.buildOrderInfo(activity);
					// The second argument to Signer.sign is the embedded string decoded twice by
					// Base64Util.decodeTwice; an UnsupportedEncodingException there lands in the
					// catch below.
					String sign = Signer.sign(orderInfo,
							Base64Util.decodeTwice("VFVsSlEyUlJTVUpCUkVGT1FtZHJjV2hyYVVjNWR6QkNRVkZGUmtGQlUwTkJiRGgzWjJkS1lrRm5SVUZCYjBkQ1FVNUxXRmhXYTA5UGVrNVNjR2N5Y3pNek0yZDBNRFJ2WkU1RlFrMU9aVzFZZUdnM2JETkdTSGhYU1dsd2MzUXdTbFZVZUZWU1dtTnFlWHBqSzFWeFkyMXNlR0ZHY0VwUU5scFJhbHAyV20xVFR5OWpVRTlRVFdOc1FtMXRla1JUU2tWUU9YZ3ZVRE5yZURoR2VsTndMMVZTSzNSM2EwbDBOVmxKYjFsSFRUSk9RVWg2UVhWRFRFRjBhVFJCVjJKNU0xYzBXVlpqYkZKV1JXWjRlalZ6UTBKTFlVSlRPSFF4U0d0WVRFRm5UVUpCUVVWRFoxbENRa3h4UzNoR2RYVlRRbVJ4Y3pkMU5EWkxlSHA0Y25sdlFrdDViM2RDV1c0emNsRkhRME5oU0RWeWVHOU1ZbFZoTHpSVFYyeEZlamh3ZEhKbVpYUlVkeXRETlVKcE9YbE5iMUJDUkRWblZURm5SMHcwY21kSVdtZHNUV3RKVkU1R2JrSnJhRkZVTW5kSVNqRjBkMUI2YlN0WlduSnRlR05tTWxKNVRVTjJXbWxQYUhOT05teHdkV0pzV0d4cllYSkVhVlJvZFd4U1NHaFliVGQzTm0xeFdUaFdhelZIUkZBeFpIZFJTa0pCVDIxdFQzRkliMHRsV1V4a1IzQlpiVGxqYVhSdmRVVlRTMFU1Y0ZsSFMyWkVaRmwwZVdGSk9XazJaa04wTDFwWWVuaHRiWGREZUVkV1NXNVlSRWRXUm05b05HZE5hMUo2ZFVaUlJGZ3JNMDlKVFdKb2FYTkRVVkZFYlhaSWEzTTBhbG95TWk4NFRGZFFURmhOZWxOdWFVaHlNRlJQUkhsaFpta3laRGxtUVd3elUzZzNUazA1TDNKR2RFOVhPVEowYUhsSmVEVk1OMEZxY25GMFprVldSazEyYlRobGRGTkdkSGQwVWxFM2FFRnJRVlZvYTNGMVVVWlBNVFZ3YlhsWlpHaEhkazFFYlZod1pESjFjRU5aV1ZrM2NESmlkekZCVjBWSE1WZG1RMHBFYTNWbFEwUjZibHB6U1RCWVdsTXdURXh5UTBKTVowWjBWbWxwTkVzd1JHMWtSR1JTTmtSQmEwRlNiRkpqWlhodVdXdENTWFZuZWpkNGFHcGlUbUpsVG1veGRVMDBSR0YyVUdFME4wdzNTMEU1Y1ZvMFQwcFhPV3RzVnpWVlZURk1aa1EzU1VaVmR6QjVLME5tVFM5RFowTnVjbkJQYVVFM0wzWmhlVE5DUVd0QmJGRkZZMnRhUTJaSFRFRkZkbEpLYWpWWU9Hb3JlSHB3VjNKaVpGUm1UREZ4UkdwemFtODVaRFJwTWt4YWFuQlpVbVJ5U3pSd01tRXhZWEpLVVU1SlFWWmxObEY1VmxreGFWbFNOa0p4Y0ZaM2RteDFVVDA5"));
					// The encoded signature is quoted and placed between orderInfo and the suffix,
					// giving orderInfo&sign="<encoded>"& followed by getSignSuffix().
					sign = URLEncoder.encode(sign);
					StringBuilder sb = new StringBuilder(orderInfo);
					sb.append("&sign=\"");
					sb.append(sign);
					sb.append("\"&");
					String payInfo = sb.append(PayActivity.getSignSuffix()).toString();
					Log.i("PayActivity", "start pay");
					Log.i("PayActivity", "info = " + payInfo);
					// PayThread blocks on the network and on PayTask.pay, so it runs apart from
					// the UI thread and reports back through activity.handler.
					Thread thread = new PayThread(this, payInfo);
					thread.start();
				} else {
					Intent intent = new Intent();
					intent.setAction("android.intent.action.VIEW");
					// enteredId passed the alphanumeric check, so it needs no escaping in the
					// query; selectedPeriod picks the matching period id and USD price.
					String param = "equipment_id=" + activity.enteredId
							+ "&period_no=" + activity.periodIds[activity.selectedPeriod]
							+ "&version=" + activity.getAppVersion() + "&total_fee="
							+ activity.usdPrices[activity.selectedPeriod];
					String url = "http://payment.example/pay_wap_en2.htm?" + param;
					intent.setData(Uri.parse(url));
					activity.startActivity(intent);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(
					activity,
					resources
							.getString(R.string.can_not_access_pay_platform),
					Toast.LENGTH_SHORT).show();
		}
	}
}
