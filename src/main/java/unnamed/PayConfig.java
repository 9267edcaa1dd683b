/*
 * Reads the three payment settings once, when the class is initialised. The fields are public
 * static and not final, so code may also assign them at run time.
 */
package unnamed;

/**
 * The merchant's Alipay account. It is not part of the app: give it with the system properties
 * alipay.partner, alipay.seller and alipay.private_key (a base64 PKCS#8 RSA key). Unset, they are
 * empty and the pay screen says so.
 */
public class PayConfig {
	public static String partner = System.getProperty("alipay.partner", "");
	public static String seller = System.getProperty("alipay.seller", "");
	public static String privateKey = System.getProperty("alipay.private_key", "");
}
