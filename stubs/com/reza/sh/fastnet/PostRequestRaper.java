// Stand-in for the Fastnet HTTP library's POST request: only what this project calls.
package com.reza.sh.fastnet;

import java.util.Map;

/** Form (or JSON) POST. Raises "<prefix>_onpoststringoklistener"(body, tag) or "<prefix>_onpoststringerrorlistener"(Error, tag). */
public class PostRequestRaper {
	private Fastnet owner;
	private String url, tag;
	private final StringBuilder form = new StringBuilder();
	private final Map<String, String> headers = Fastnet.headers();
	private org.json.JSONObject json;
	private final boolean[] cancelled = new boolean[1];

	public PostRequestRaper() {
	}

	PostRequestRaper(Fastnet owner, String url, String tag) {
		this.owner = owner;
		this.url = url;
		this.tag = tag;
	}

	public void addParametrs(String name, String value) {
		if (form.length() > 0) form.append('&');
		form.append(Fastnet.enc(name)).append('=').append(Fastnet.enc(value));
	}

	public void addHeder(String name, String value) {
		headers.put(name, value);
	}

	public void addJSONParametrs(org.json.JSONObject o) {
		json = o;
	}

	public void executRequestAsString() {
		owner.run(new Runnable() {
			public void run() {
				try {
					String type = json != null ? "application/json; charset=UTF-8" : "application/x-www-form-urlencoded; charset=UTF-8";
					byte[] body = (json != null ? json.toString() : form.toString()).getBytes("UTF-8");
					String reply = Fastnet.exchange(Fastnet.open(url, "POST", headers, 30000), type, body);
					owner.raise(PostRequestRaper.this, cancelled, "onpoststringoklistener", reply, tag);
				} catch (Exception e) {
					owner.raise(PostRequestRaper.this, cancelled, "onpoststringerrorlistener", Fastnet.toError(e), tag);
				}
			}
		});
	}

	public boolean IsInitialized() {
		return owner != null;
	}

	public void Cancel(boolean b) {
		cancelled[0] = true;
	}
}
