// Stand-in for the SecureDataClass string protector (com.reza.sh.securforb4a): only what this project calls.
package com.reza.sh.securforb4a;

import anywheresoftware.b4a.BA;
import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * A reversible transform keyed by the key given: the UTF-8 bytes XOR a key stream (SHA-256 of key and block number),
 * written as lower-case hex. "" stays "", and the output never holds a quote.
 */
public class SecureDataClass {
	private static final Charset UTF8 = Charset.forName("UTF-8");
	private byte[] key = new byte[0];

	public void initialize(BA ba, String key) {
		this.key = (key == null ? "" : key).getBytes(UTF8);
	}

	public String ConvertStringToSecurString(String plain) {
		byte[] b = xor((plain == null ? "" : plain).getBytes(UTF8));
		StringBuilder sb = new StringBuilder();
		for (byte x : b) sb.append(Character.forDigit((x >> 4) & 15, 16)).append(Character.forDigit(x & 15, 16));
		return sb.toString();
	}

	/** Inverse of ConvertStringToSecurString for the same key; text that is not such hex is returned as it is. */
	public String getsecurString(String secured) {
		if (secured == null || secured.length() % 2 != 0 || !secured.matches("[0-9a-f]*")) return secured;
		byte[] b = new byte[secured.length() / 2];
		for (int i = 0; i < b.length; i++) b[i] = (byte) Integer.parseInt(secured.substring(2 * i, 2 * i + 2), 16);
		return new String(xor(b), UTF8);
	}

	private byte[] xor(byte[] data) {
		try {
			byte[] out = new byte[data.length];
			byte[] block = null;
			for (int i = 0; i < data.length; i++) {
				if (i % 32 == 0) {
					MessageDigest md = MessageDigest.getInstance("SHA-256");
					md.update(key);
					md.update(Integer.toString(i / 32).getBytes(UTF8));
					block = md.digest();
				}
				out[i] = (byte) (data[i] ^ block[i % 32]);
			}
			return out;
		} catch (java.security.NoSuchAlgorithmException e) {
			throw new RuntimeException(e);
		}
	}
}
