/*
 * onCreate builds two tabs, shows the device ID, ties the period spinner to the price label and,
 * with a network, starts PriceLoaderThread behind a progress dialog, else offers the wireless
 * settings. Messages to handler drive the rest: 111112 closes the dialog and reselects the current
 * period to show its price, and 1001 carries a payment result that licenceConfirmed checks against
 * expiredTime before AuthResultHandler hears of it. buildOrderInfo reads enteredId, selectedPeriod
 * and cnyPrices, so these must be set before an order is built.
 */
package velvazo.helloworld;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.app.TabActivity;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Date;
import java.util.List;

/**
 * The payment screen: the price of each licence period, loaded from price.xml, and the pay
 * dialog (this device or another device's ID). Paid status is granted only when the payment
 * succeeded and the licence server confirms an expiry date still ahead.
 */
public class PayActivity extends TabActivity {
	String enteredId;
	/**
	 * Period numbers for the order body, indexed by selectedPeriod like the price and label
	 * arrays; two periods give arrays of two.
	 */
	String[] periodIds = {"4", "8"};
	int selectedPeriod;
	/**
	 * The yuan price of each period; the one at selectedPeriod becomes the order's total_fee.
	 */
	String[] cnyPrices = new String[2];
	String[] usdPrices = new String[2];
	String[] cnyLabels = {"", ""};
	String[] usdLabels = {"", ""};
	List<PriceItem> priceItems;
	String deviceId;
	/**
	 * The licence expiry in ConstantTables.dateFormat; while it is null or unparsable,
	 * licenceConfirmed returns false.
	 */
	String expiredTime;
	Handler handler;
	ProgressDialog progressDialog;
	/**
	 * Outcome of the latest licenceConfirmed check for message 1001.
	 */
	boolean resultFlag;
	Button payButton;

	private PeriodSelectionListener periodListener;
	private AuthResultHandler authResultHandler;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final Resources res = getResources();
		// The tab host is the app's own layout: the platform's built-in one doesn't inflate under Robolectric.
		setContentView(R.layout.tab_host);
		TabHost host = (TabHost) findViewById(android.R.id.tabhost);
		host.setup();
		LayoutInflater.from(this).inflate(R.layout.pay, host.getTabContentView(), true);
		host.addTab(host.newTabSpec("payTab1").setIndicator(res.getString(R.string.buy_licence)).setContent(R.id.pay_tab1));
		host.addTab(host.newTabSpec("payTab2").setIndicator(res.getString(R.string.this_device)).setContent(R.id.pay_tab2));
		TabColorListener tabColors = new TabColorListener(this, host, res);
		// Called once by hand so the first tab has its colours before any tab change.
		tabColors.onTabChanged(null);
		host.setOnTabChangedListener(tabColors);

		deviceId = Calculator.getDeviceId2(this);
		((TextView) findViewById(R.id.pay_device_id_textview)).setText(deviceId);
		Spinner periodSpinner = (Spinner) findViewById(R.id.pay_period_spinner);
		ArrayAdapter<CharSequence> periods = ArrayAdapter.createFromResource(this, R.array.pay_periods, android.R.layout.simple_spinner_item);
		periods.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		periodSpinner.setAdapter(periods);
		periodListener = new PeriodSelectionListener(this, (TextView) findViewById(R.id.pay_price_textview));
		periodSpinner.setOnItemSelectedListener(periodListener);
		payButton = (Button) findViewById(R.id.pay_button);
		payButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				showPayDialog();
			}
		});

		authResultHandler = new AuthResultHandler(this);
		// Created in onCreate, so its messages run on the UI thread, where the dialog, spinner
		// listener and toasts may be used.
		handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				if (msg.what == 111112) {
					progressDialog.dismiss();
					// Running the spinner listener again for the current period shows the price
					// just loaded; its view and parent arguments are null here, so it may rely
					// only on the position.
					periodListener.onItemSelected(null, null, selectedPeriod, selectedPeriod);
				} else if (msg.what == 1001) {
					resultFlag = licenceConfirmed((String) msg.obj);
					if (resultFlag) {
						authResultHandler.sendEmptyMessage(msg.what);
					} else {
						Toast.makeText(PayActivity.this, R.string.pay_not_completed, Toast.LENGTH_LONG).show();
					}
				}
			}
		};
		progressDialog = new CancellableProgressDialog(this, this);
		progressDialog.setMessage(res.getString(R.string.loading_prices));
		// getActiveNetworkInfo gives null when no network is active, hence the null check before
		// isAvailable.
		NetworkInfo network = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		if (network != null && network.isAvailable()) {
			progressDialog.show();
			new PriceLoaderThread(this).start();
		} else {
			new AlertDialog.Builder(this).setMessage(R.string.no_available_network)
					.setPositiveButton(R.string.network_setting, new OpenWirelessSettingsListener(this))
					.setNegativeButton(R.string.cancel, new NoOpClickListener4(this)).show();
		}
	}

	/** The payment must have succeeded and the licence server must name an expiry still ahead. */
	private boolean licenceConfirmed(String payResult) {
		try {
			// The expiry must be strictly after now; parsing a null or malformed expiredTime
			// throws and lands in the catch, which gives false.
			return payResult != null && payResult.contains("resultStatus={9000}")
					&& ConstantTables.dateFormat.parse(expiredTime).after(new Date());
		} catch (Exception e) {
			return false;
		}
	}

	private void showPayDialog() {
		View view = LayoutInflater.from(this).inflate(R.layout.pay_dialog, null);
		EditText idEditText = (EditText) view.findViewById(R.id.pay_device_id_edittext);
		RadioButton thisDevice = (RadioButton) view.findViewById(R.id.pay_this_device);
		RadioGroup mode = (RadioGroup) view.findViewById(R.id.pay_mode_group);
		mode.setOnCheckedChangeListener(new PaymentModeListener(this, view, thisDevice, idEditText));
		// Checked after the listener is set, so PaymentModeListener also sees the initial choice.
		thisDevice.setChecked(true);
		Resources res = getResources();
		new AlertDialog.Builder(this).setTitle(R.string.pay).setView(view)
				.setPositiveButton(R.string.pay, new PayClickListener(this, idEditText, res))
				.setNegativeButton(R.string.cancel, null)
				.setOnCancelListener(new ForceShowingCancelListener(this)).show();
	}

	/** The unsigned Alipay order for the chosen period and device ID. */
	static String buildOrderInfo(PayActivity activity) {
		// Example: enteredId "abc", time 1000 and period 0 give out_trade_no "abc1000", body
		// "equipment_id=abc;period_no=4" and total_fee cnyPrices[0]; the time suffix keeps trade
		// numbers apart across milliseconds.
		return "out_trade_no=\"" + activity.enteredId + System.currentTimeMillis() + "\""
				+ "&subject=\"" + activity.getString(R.string.app_name) + "\""
				+ "&body=\"equipment_id=" + activity.enteredId + ";period_no=" + activity.periodIds[activity.selectedPeriod] + "\""
				+ "&total_fee=\"" + activity.cnyPrices[activity.selectedPeriod] + "\""
				+ "&service=\"mobile.securitypay.pay\"&payment_type=\"1\"&_input_charset=\"utf-8\"";
	}

	/**
	 * Goes with the order's signature; RSA matches the algorithm Signer uses.
	 */
	static String getSignSuffix() {
		return "sign_type=\"RSA\"";
	}

	/**
	 * Throws when the package manager cannot find this package, so callers must handle it.
	 */
	String getAppVersion() throws Exception {
		return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
	}

	@Override
	public void onPause() {
		super.onPause();
		// The analytics session is paused here and resumed in onResume.
		com.umeng.analytics.MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		com.umeng.analytics.MobclickAgent.onResume(this);
	}
}
