/*
 * Wraps one token string, set by the constructor and read through getToken.
 */
package unnamed;

public class TokenHolder {
	String token;
	
	public TokenHolder(String token) {
		this.token = token;
	}
	
	public String getToken() {
		return token;
	}
}
