package cn.cynonex.util;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES-128 (ECB, PKCS5 padding) with the caller's 16-character key; the cipher text is written as
 * upper-case hex so it can travel in a query string. Never throws: a null input, a bad key or a bad
 * cipher text gives "".
 */
public class Crypto {

	private final String key;

	public Crypto(String key) {
		this.key = key;
	}

	public String encrypt(String plain) {
		if (plain == null) {
			return "";
		}
		try {
			byte[] out = cipher(Cipher.ENCRYPT_MODE).doFinal(plain.getBytes("UTF-8"));
			StringBuilder hex = new StringBuilder(out.length * 2);
			for (int i = 0; i < out.length; i++) {
				hex.append(Character.toUpperCase(Character.forDigit((out[i] >> 4) & 0xF, 16)));
				hex.append(Character.toUpperCase(Character.forDigit(out[i] & 0xF, 16)));
			}
			return hex.toString();
		} catch (Exception e) {
			Logger.error("Crypto", "encrypt failed", e);
			return "";
		}
	}

	public String encode(String plain) {
		return encrypt(plain);
	}

	public String decrypt(String hex) {
		if (hex == null || hex.length() == 0 || hex.length() % 2 != 0) {
			return "";
		}
		try {
			byte[] in = new byte[hex.length() / 2];
			for (int i = 0; i < in.length; i++) {
				in[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
			}
			return new String(cipher(Cipher.DECRYPT_MODE).doFinal(in), "UTF-8");
		} catch (Exception e) {
			Logger.error("Crypto", "decrypt failed", e);
			return "";
		}
	}

	private Cipher cipher(int mode) throws Exception {
		Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
		cipher.init(mode, new SecretKeySpec(key.getBytes("UTF-8"), "AES"));
		return cipher;
	}
}
