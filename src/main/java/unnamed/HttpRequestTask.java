/*
 * Runs one form-encoded POST per instance on a new thread that the constructor starts, so building
 * the object is the whole call. run encodes request.params, rewrites the host through serverUrl,
 * and sends the body. Success and failure are both posted to the main looper. ImageLoader2 reuses
 * the static serverUrl and read.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;
import java.util.regex.Matcher;

import org.apache.http.message.BasicNameValuePair;

import android.os.Handler;
import android.os.Looper;

/**
 * Sends an ApiRequest as a form POST as soon as it is constructed, off the main thread. The reply
 * body reaches the listener's onResponse(requestCode, body) on the main looper, a failure onError.
 */
public class HttpRequestTask implements Runnable {

    /** The hosts the app's URLs are written with; the system property mall.server replaces each. */
    static final String HOSTS = "^https?://(www\\.(mall|portal|shop)\\.example|ec\\.html5\\.qq\\.com)";

    private final ApiRequest request;

    private final ResponseListener listener;

    /**
     * Bound to the main looper explicitly, so callbacks reach the UI thread whichever thread
     * builds the task.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public HttpRequestTask(ApiRequest request, ResponseListener listener) {
        this.request = request;
        this.listener = listener;
        new Thread(this).start();
    }

    public static String serverUrl(String url) {
        String server = System.getProperty("mall.server");
        // Without the property, or with a null url, the url comes back unchanged. replaceFirst
        // only touches a matching prefix, so other hosts pass through as they are.
        if (server != null && url != null) {
            // quoteReplacement stops any $ or \ in the property from being read as a group
            // reference.
            return url.replaceFirst(HOSTS, Matcher.quoteReplacement(server));
        }
        return url;
    }

    static byte[] read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) != -1;) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toByteArray();
    }

    @Override
    public void run() {
        try {
            StringBuilder form = new StringBuilder();
            List params = request.params;
            if (params != null) {
                for (Object param : params) {
                    BasicNameValuePair pair = (BasicNameValuePair) param;
                    if (form.length() > 0) {
                        form.append('&');
                    }
                    form.append(URLEncoder.encode(pair.getName(), "UTF-8")).append('=');
                    // A null value gives name= with nothing after it, and null or empty params
                    // send an empty body.
                    if (pair.getValue() != null) {
                        form.append(URLEncoder.encode(pair.getValue(), "UTF-8"));
                    }
                }
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(serverUrl(request.url)).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(20000);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            OutputStream out = connection.getOutputStream();
            out.write(form.toString().getBytes("UTF-8"));
            out.close();
            // Any status other than 200 becomes an IOException, which reaches onError as text such
            // as HTTP 404.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new java.io.IOException("HTTP " + connection.getResponseCode());
            }
            // The reply is decoded as UTF-8, whatever charset the server declares.
            final String body = new String(read(connection.getInputStream()), "UTF-8");
            connection.disconnect();
            handler.post(new Runnable() {
                public void run() {
                    listener.onResponse(request.requestCode, body);
                }
            });
        } catch (final Exception e) {
            handler.post(new Runnable() {
                public void run() {
                    // String.valueOf turns a null message into the text null, so onError always
                    // gets a non-null string.
                    listener.onError(String.valueOf(e.getMessage()));
                }
            });
        }
    }
}
