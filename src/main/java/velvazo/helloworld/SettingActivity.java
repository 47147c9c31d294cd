package velvazo.helloworld;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * The settings screen over the default preferences the app reads: window, result format, key
 * vibration and the input's ruled lines.
 */
public class SettingActivity extends PreferenceActivity {

	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// addPreferencesFromResource is deprecated, hence the suppression; the keys in this XML
		// must match those read elsewhere, such as the vibration keys in MyImageButton.
		addPreferencesFromResource(R.xml.preferences);
	}
}
