package velvazo.helloworld;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Posts the feedback form off the UI thread to the address in R.string.feedback_url: the contact,
 * the device model and Android release, the app's version code and the suggestion.
 */
final class SuggestionSubmitThread extends Thread {
	private final String url;
	private final String form;

	SuggestionSubmitThread(HelloWorldActivity activity, String contact, String model, String release, String versionCode, String suggestion) {
		url = activity.getString(R.string.feedback_url);
		form = field("contact", contact) + "&" + field("model", model) + "&" + field("release", release) + "&"
				+ field("version", versionCode) + "&" + field("suggestion", suggestion);
	}

	private static String field(String name, String value) {
		try {
			// String.valueOf turns a null value into the text "null" instead of failing.
			return name + "=" + URLEncoder.encode(String.valueOf(value), "UTF-8");
		} catch (java.io.UnsupportedEncodingException e) {
			// UTF-8 is always supported, so this is not expected to be thrown.
			throw new IllegalStateException(e);
		}
	}

	@Override
	public void run() {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			try (OutputStream out = connection.getOutputStream()) {
				out.write(form.getBytes("UTF-8"));
			}
			// Reading the response code makes the request complete; the response itself is
			// ignored.
			connection.getResponseCode();
			connection.disconnect();
		} catch (Exception e) {
			// Failures are only logged; the user is not told.
			e.printStackTrace();
		}
	}
}
