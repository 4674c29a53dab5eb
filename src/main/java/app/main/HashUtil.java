/*
 * Hashes text with MD5 over its bytes in the platform's default charset.
 */
package app.main;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

final class HashUtil {

	/** MD5 of the text, as 32 lower-case hex digits. */
	static String hash(String text) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes());
			// Signum 1 keeps the value non-negative, and %032x puts back the leading zero digits
			// that the number alone would drop.
			return String.format("%032x", new BigInteger(1, digest));
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
