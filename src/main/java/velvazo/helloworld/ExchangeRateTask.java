package velvazo.helloworld;

import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches how many units of one currency a unit of another buys, off the UI thread, from the
 * service at R.string.exchange_rate_url. The rate goes to activity.rateResult and ResultHandler
 * hears 1; any failure or answer that is no number sends 2.
 */
final class ExchangeRateTask extends AsyncTask<Void, Void, Void> {

	final CurrencyConvActivity activity;
	private final String url;

	ExchangeRateTask(CurrencyConvActivity activity, String fromCode, String toCode) {
		this.activity = activity;
		// The format takes the two codes in this order: the from code first, then the to code.
		url = activity.getString(R.string.exchange_rate_url, fromCode, toCode);
	}

	@Override
	protected Void doInBackground(Void... params) {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			// Five seconds each for connect and read, so an unresponsive service ends in message 2
			// instead of hanging.
			connection.setConnectTimeout(5000);
			connection.setReadTimeout(5000);
			BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "utf-8"));
			// Only the first line is read, so the answer must be the bare number on it.
			String rate = reader.readLine();
			reader.close();
			// Parsed only as a check. A null or non-numeric line throws here and sends 2.
			Double.valueOf(rate);
			// Written before the message is sent, so the handler finds the rate when 1 arrives.
			activity.rateResult = rate;
			activity.handler.sendEmptyMessage(1);
		} catch (Exception e) {
			e.printStackTrace();
			activity.handler.sendEmptyMessage(2);
		}
		return null;
	}
}
