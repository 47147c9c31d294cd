package velvazo.helloworld;

import android.content.Context;
import android.preference.PreferenceManager;

/** Tests' own setup of a paid user: the licence record the payment screen writes. */
final class PaidState {
	/**
	 * Holds only a static helper.
	 */
	private PaidState() {
	}

	/**
	 * Writes the sha1 of the device id to the named file and the thrice-encoded id under the
	 * default preferences key. Both use commit, so screens built afterwards read them.
	 */
	static void set(Context context) {
		String id = "AB3579C";
		context.getSharedPreferences("mySharedPreferences", 0).edit().putString("alipay_appid", Calculator.sha1(id)).commit();
		PreferenceManager.getDefaultSharedPreferences(context).edit().putString("WWxoT2JnPT0=", Base64Util.encodeThrice(id))
				.putString("font_size", "24").putBoolean("isDefaultTheme", true).commit();
	}
}
