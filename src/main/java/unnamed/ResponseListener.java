/*
 * onResponse receives the request code and the raw JSON text; onError receives only a message.
 */
package unnamed;

/**
 * Receives the reply to an ApiRequest sent by HttpRequestTask, on the main thread.
 */
public interface ResponseListener {

    void onResponse(int requestCode, String json);

    void onError(String message);
}
