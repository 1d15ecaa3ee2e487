// Stand-in for the Fastnet HTTP library's multipart upload: only what this project calls.
package com.reza.sh.fastnet;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Map;

/** multipart/form-data POST. Raises "<prefix>_onstringuploadok"(body, tag) or "<prefix>_onstringuploaderror"(Error, tag). */
public class UploadRequest {
	private Fastnet owner;
	private String url, tag;
	private final Map<String, String> headers = Fastnet.headers();
	private final ArrayList<String[]> parts = new ArrayList<String[]>(); // {name, value, "file" or "text"}
	private final boolean[] cancelled = new boolean[1];

	public UploadRequest() {
	}

	UploadRequest(Fastnet owner, String url, String tag) {
		this.owner = owner;
		this.url = url;
		this.tag = tag;
	}

	public void addHeder(String name, String value) {
		headers.put(name, value);
	}

	public void addMultipartFile(String name, String fullPath) {
		parts.add(new String[] { name, fullPath, "file" });
	}

	public void addMultipartParameter(String name, String value) {
		parts.add(new String[] { name, value, "text" });
	}

	/** Events always come back on the main thread; the flag is kept only. */
	public void setisRunToAnotherThread(boolean b) {
	}

	public void startUploadAsString() {
		owner.run(new Runnable() {
			public void run() {
				try {
					String boundary = "----fastnet" + System.nanoTime();
					ByteArrayOutputStream bo = new ByteArrayOutputStream();
					for (String[] p : parts) {
						String head = "--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + p[0] + "\"";
						if (p[2].equals("file")) {
							head += "; filename=\"" + new java.io.File(p[1]).getName() + "\"\r\nContent-Type: application/octet-stream";
							bo.write((head + "\r\n\r\n").getBytes("UTF-8"));
							bo.write(Fastnet.readAll(new FileInputStream(p[1])));
						} else {
							bo.write((head + "\r\n\r\n" + p[1]).getBytes("UTF-8"));
						}
						bo.write("\r\n".getBytes("UTF-8"));
					}
					bo.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
					String reply = Fastnet.exchange(Fastnet.open(url, "POST", headers, 60000), "multipart/form-data; boundary=" + boundary, bo.toByteArray());
					owner.raise(UploadRequest.this, cancelled, "onstringuploadok", reply, tag);
				} catch (Exception e) {
					owner.raise(UploadRequest.this, cancelled, "onstringuploaderror", Fastnet.toError(e), tag);
				}
			}
		});
	}
}
