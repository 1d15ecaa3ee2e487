// Stand-in for the B4A runtime's JSONParser (on Android's org.json): only what this project calls.
package anywheresoftware.b4a.objects.collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;

public class JSONParser {
	private String text;

	public void Initialize(String text) {
		this.text = text;
	}

	public Map NextObject() {
		try {
			Map m = new Map();
			m.setObject(toMap(new JSONObject(text)));
			return m;
		} catch (JSONException e) {
			throw new RuntimeException(e);
		}
	}

	/** A List whose JSON objects are Map.MyMap and whose JSON arrays are java.util.List. */
	public List NextArray() {
		try {
			List l = new List();
			l.setObject(toList(new JSONArray(text)));
			return l;
		} catch (JSONException e) {
			throw new RuntimeException(e);
		}
	}

	private static Map.MyMap toMap(JSONObject o) throws JSONException {
		Map.MyMap m = new Map.MyMap();
		for (Iterator<String> it = o.keys(); it.hasNext();) {
			String k = it.next();
			m.put(k, convert(o.get(k)));
		}
		return m;
	}

	private static java.util.List<Object> toList(JSONArray a) throws JSONException {
		java.util.List<Object> l = new ArrayList<Object>();
		for (int i = 0; i < a.length(); i++)
			l.add(convert(a.get(i)));
		return l;
	}

	private static Object convert(Object o) throws JSONException {
		if (o instanceof JSONObject)
			return toMap((JSONObject) o);
		if (o instanceof JSONArray)
			return toList((JSONArray) o);
		if (o == JSONObject.NULL)
			return null;
		return o;
	}
}
