/*
 * Holds an int code and three strings, and toBytes writes them for PlatformDbHelper.saveRecord to
 * store and loadRecord to read back in the same order. getCode, getId, getUserId and getKind all
 * return code, getUserName returns name, and getLogo and setLogo share token with the token
 * accessors.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;

public class PlatformRecord {
	int code;
	String name;
	String token;
	String url;
	
	public PlatformRecord(int code, String name, String token, String url) {
		this.code = code;
		this.name = name;
		this.token = token;
		this.url = url;
	}
	
	public int getCode() {
		return code;
	}
	
	public void setToken(String token) {
		this.token = token;
	}
	
	public String getName() {
		return name;
	}
	
	public String getToken() {
		return token;
	}
	
	public int getId() {
		return code;
	}
	
	public int getUserId() {
		return code;
	}
	
	public int getKind() {
		return code;
	}
	
	public String getUserName() {
		return name;
	}
	
	public String getLogo() {
		return token;
	}
	
	public void setLogo(String logo) {
		this.token = logo;
	}
	
	public byte[] toBytes() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		DataOutputStream dos = new DataOutputStream(baos);
		byte[] bytes = null;
		try {
			dos.writeInt(code);
			// writeUTF throws on a null string; the empty catch swallows it, so a null name, token
			// or url makes toBytes return null.
			dos.writeUTF(name);
			dos.writeUTF(token);
			dos.writeUTF(url);
			bytes = baos.toByteArray();
		} catch (Exception e) { }
		return bytes;
	}
}
