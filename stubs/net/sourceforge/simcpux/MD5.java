/*
 * Stand-in for this build, not the WeChat Pay demo code itself (no registry serves it): its MD5
 * helper. It is a real MD5 digest.
 */
package net.sourceforge.simcpux;

import java.security.MessageDigest;

public class MD5 {
	/** The lower-case hex MD5 of the bytes, or null on failure. */
	public static String getMessageDigest(byte[] buffer) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(buffer);
			StringBuilder sb = new StringBuilder(digest.length * 2);
			for (byte b : digest) {
				sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
			}
			return sb.toString();
		} catch (Exception e) {
			return null;
		}
	}
}
