// Stand-in for the MjObject JSON helper (com.reza.sh.Json): only what this project calls.
package com.reza.sh.Json;

import org.json.JSONException;
import org.json.JSONObject;

/** Wraps an org.json.JSONObject; toString() is the compact JSON text. */
public class MjObject {
	private JSONObject json;

	public void initialaizJsonObject() {
		json = new JSONObject();
	}

	public void initialaizJsonString(String text) throws JSONException {
		json = new JSONObject(text);
	}

	public void putToJSON(String key, String value) throws JSONException {
		json.put(key, value);
	}

	public JSONObject getDefaultJsonObject() {
		return json;
	}

	@Override
	public String toString() {
		return String.valueOf(json);
	}
}
