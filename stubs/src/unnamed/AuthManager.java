package unnamed;

/**
 * Stand-in for the Baidu navigation SDK's key authentication manager, as its result listener
 * (AuthResultListener) uses it. Baidu's key service can't be reached here and nothing starts an
 * authentication through it: it keeps the state the listener writes.
 */
public class AuthManager {
    static final String TAG = "AuthManager";
    boolean authenticated = false;
    KeyVerifyCallback resultListener;
    AuthCallback callback;

    interface AuthCallback {
        void onSuccess();

        void onFail(int status, String msg);
    }

    static String describeStatus(AuthManager manager, int status) {
        return status == 0 ? "success" : "fail";
    }

    static void notifyAuthChanged(AuthManager manager, boolean authenticated) {
    }

    void resetSession() {
    }
}
