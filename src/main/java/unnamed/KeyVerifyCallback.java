/*
 * A single callback carrying a result code and a message text.
 */
package unnamed;

/**
 * Result of the navigation key check: code 0 passed, otherwise the message tells why.
 */
public interface KeyVerifyCallback {
    void onAuthResult(int code, String msg);
}
