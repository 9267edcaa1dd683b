/*
 * Stateless helper whose sign method turns the content and the merchant key into a signature, or
 * into an empty string on any failure.
 */
package unnamed;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

/**
 * Signs the order string for Alipay: SHA1withRSA with the merchant's base64 PKCS#8 private key,
 * the signature in base64.
 */
public class SignUtils {

	public static String sign(String content, String privateKey) {
		try {
			// Base64.DEFAULT decodes the key text. Invalid base64 throws IllegalArgumentException,
			// which is caught below like any other failure.
			PKCS8EncodedKeySpec spec = new PKCS8EncodedKeySpec(Base64.decode(privateKey, Base64.DEFAULT));
			PrivateKey key = KeyFactory.getInstance("RSA").generatePrivate(spec);
			Signature signature = Signature.getInstance("SHA1withRSA");
			signature.initSign(key);
			// The content is signed as its UTF-8 bytes.
			signature.update(content.getBytes("utf-8"));
			// NO_WRAP keeps the signature on one line, with no newlines.
			return Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
		} catch (Exception e) {
			// No usable key: the order goes unsigned, and the payment is refused.
			e.printStackTrace();
		}
		return "";
	}
}
