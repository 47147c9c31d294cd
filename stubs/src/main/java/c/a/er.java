package c.a;

import org.json.JSONObject;

/**
 * Stand-in for an internal record class of the Umeng analytics SDK (obfuscated name), which can't
 * be had here: a record that carries a JSON payload and a key.
 */
public class er {
	protected String d;

	public JSONObject a() {
		return null;
	}

	public String b() {
		return d;
	}
}
