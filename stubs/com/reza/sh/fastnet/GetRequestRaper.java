// Stand-in for the Fastnet HTTP library's GET request: only what this project calls.
package com.reza.sh.fastnet;

import anywheresoftware.b4a.BA;

/** Raises "<prefix>_ongetstringoklistener"(body, tag) on success; a failure or a cancelled request raises nothing. */
public class GetRequestRaper {
	private Fastnet owner;
	private String url, tag;
	private final StringBuilder query = new StringBuilder();
	private final boolean[] cancelled = new boolean[1];

	public GetRequestRaper() {
	}

	GetRequestRaper(Fastnet owner, String url, String tag) {
		this.owner = owner;
		this.url = url;
		this.tag = tag;
	}

	public void addParametrs(String name, String value) {
		if (query.length() > 0) query.append('&');
		query.append(Fastnet.enc(name)).append('=').append(Fastnet.enc(value));
	}

	public void executRequesAsString() {
		final String full = query.length() == 0 ? url : url + (url.indexOf('?') < 0 ? "?" : "&") + query;
		owner.run(new Runnable() {
			public void run() {
				try {
					String body = Fastnet.exchange(Fastnet.open(full, "GET", null, 30000), null, null);
					owner.raise(GetRequestRaper.this, cancelled, "ongetstringoklistener", body, tag);
				} catch (Exception e) {
					BA.LogError("Fastnet GET " + full + ": " + e);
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
