/*
 * Runnable that, when run, builds the SMS-code request for the stored phone number and passes it
 * with the register activity to a new HttpRequestTask.
 */
package unnamed;

import com.norlevik.activity.RegisterActivity;

public class ProfileRequestTask implements Runnable {
    final RegisterActivity activity;
    private final String phoneNumber;

    public ProfileRequestTask(RegisterActivity activity, String str) {
        this.activity = activity;
        this.phoneNumber = str;
    }

    @Override
    public void run() {
        new HttpRequestTask(ApiRequest.sendSmsCode(this.phoneNumber), this.activity);
    }
}
