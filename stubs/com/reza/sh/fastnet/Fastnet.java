// Stand-in for the Fastnet HTTP library's client: only what this project calls.
package com.reza.sh.fastnet;

import anywheresoftware.b4a.BA;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/** Requests run on background threads; each reply is raised on the main thread as "<prefix>_<event>". */
public class Fastnet {
	BA ba;
	String prefix = "";
	volatile boolean closed;
	private ExecutorService pool;

	public Fastnet initialize(BA ba, String eventPrefix) {
		this.ba = ba;
		this.prefix = eventPrefix.toLowerCase();
		return this;
	}

	public Fastnet Build() {
		if (pool == null) pool = newPool(0);
		closed = false;
		return this;
	}

	public GetRequestRaper BuildGetQuery(String url, String tag) {
		return new GetRequestRaper(this, url, tag);
	}

	public PostRequestRaper BuildPostQuery(String url, String tag) {
		return new PostRequestRaper(this, url, tag);
	}

	public UploadRequest BuildUploadQuery(String url, String tag) {
		return new UploadRequest(this, url, tag);
	}

	/** Downloads into dir with up to 'parallel' at once; timeout in ms. The other two arguments are not used. */
	public DownloadingRequest buildDownloadQuery(String dir, int parallel, int retries, boolean flag, int timeout) {
		return new DownloadingRequest(this, dir, parallel, timeout);
	}

	public void shutDown() {
		closed = true;
		if (pool != null) pool.shutdownNow();
		pool = null;
	}

	void run(Runnable r) {
		if (closed) return;
		if (pool == null) Build();
		pool.execute(r);
	}

	/** Raises the event on the main thread unless the client was shut down or the request cancelled by then. */
	void raise(final Object sender, final boolean[] cancelled, final String event, final Object... params) {
		BA.handler.post(new Runnable() {
			public void run() {
				if (closed || cancelled[0] || ba == null) return;
				ba.raiseEvent(sender, prefix + "_" + event, params);
			}
		});
	}

	static ExecutorService newPool(int size) {
		ThreadFactory tf = new ThreadFactory() {
			public Thread newThread(Runnable r) {
				Thread t = new Thread(r, "fastnet");
				t.setDaemon(true);
				return t;
			}
		};
		return size > 0 ? Executors.newFixedThreadPool(size, tf) : Executors.newCachedThreadPool(tf);
	}

	static String enc(String s) {
		try {
			return URLEncoder.encode(s == null ? "" : s, "UTF-8");
		} catch (java.io.UnsupportedEncodingException e) {
			throw new RuntimeException(e);
		}
	}

	/** Any host but the service's (System property quranhefzi.url) goes to fastnet.redirect, path and query kept. */
	static String target(String url) throws Exception {
		URL u = new URL(url);
		URL service = new URL(System.getProperty("quranhefzi.url", "http://localhost:8085"));
		if (u.getHost().equalsIgnoreCase(service.getHost())) return escape(url);
		String base = System.getProperty("fastnet.redirect", "http://localhost:8085");
		while (base.endsWith("/")) base = base.substring(0, base.length() - 1);
		return escape(base + u.getFile());
	}

	/** Percent-encodes the characters a request line cannot carry (spaces, non-ASCII); '%' is left alone. */
	static String escape(String url) throws Exception {
		StringBuilder sb = new StringBuilder();
		for (byte b : url.getBytes("UTF-8")) {
			int c = b & 0xff;
			if (c <= 0x20 || c >= 0x7f || "\"<>\\^`{|}".indexOf(c) >= 0) sb.append(String.format("%%%02X", c));
			else sb.append((char) c);
		}
		return sb.toString();
	}

	static HttpURLConnection open(String url, String method, Map<String, String> headers, int timeout) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL(target(url)).openConnection();
		c.setRequestMethod(method);
		c.setConnectTimeout(timeout);
		c.setReadTimeout(timeout);
		c.setInstanceFollowRedirects(true);
		if (headers != null) for (Map.Entry<String, String> h : headers.entrySet()) c.setRequestProperty(h.getKey(), h.getValue());
		return c;
	}

	/** Sends the body (if any) and returns the reply as UTF-8; a non-2xx status throws HttpFailure. */
	static String exchange(HttpURLConnection c, String contentType, byte[] body) throws Exception {
		try {
			if (body != null) {
				c.setDoOutput(true);
				c.setRequestProperty("Content-Type", contentType);
				c.setFixedLengthStreamingMode(body.length);
				OutputStream out = c.getOutputStream();
				out.write(body);
				out.close();
			}
			int code = c.getResponseCode();
			if (code < 200 || code > 299) {
				InputStream es = c.getErrorStream();
				throw new HttpFailure(code, es == null ? "" : new String(readAll(es), "UTF-8"));
			}
			return new String(readAll(c.getInputStream()), "UTF-8");
		} finally {
			c.disconnect();
		}
	}

	static byte[] readAll(InputStream in) throws java.io.IOException {
		try {
			return in.readAllBytes();
		} finally {
			in.close();
		}
	}

	static Error toError(Exception e) {
		if (e instanceof HttpFailure) return new Error(((HttpFailure) e).code, e.getMessage(), ((HttpFailure) e).body);
		return new Error(0, String.valueOf(e), "");
	}

	static Map<String, String> headers() {
		return new LinkedHashMap<String, String>();
	}

	static class HttpFailure extends java.io.IOException {
		final int code;
		final String body;

		HttpFailure(int code, String body) {
			super("HTTP " + code);
			this.code = code;
			this.body = body;
		}
	}
}
