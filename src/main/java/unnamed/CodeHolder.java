/*
 * Wraps one code string, set by the constructor and read through getCode.
 */
package unnamed;

public class CodeHolder {
	String code;
	
	public CodeHolder(String code) {
		this.code = code;
	}
	
	public String getCode() {
		return code;
	}
}
