/*
 * Hides the zoom-in and zoom-out buttons, but not fullview, when message 8 arrives. Touching or
 * clicking any of the three buttons removes pending 8s first.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class ZoomHandler extends Handler {

    final ZoomControl owner;

    ZoomHandler(ZoomControl zoomControl) {
        super();
        owner = zoomControl;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 8:
                owner.zoomInButton.setVisibility(View.GONE);
                owner.zoomOutButton.setVisibility(View.GONE);
                break;
        }

        super.handleMessage(message);
    }
}
