package unnamed;

import android.os.Handler;
import android.os.Message;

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
                owner.zoomInButton.setVisibility(8);
                owner.zoomOutButton.setVisibility(8);
                break;
        }

        super.handleMessage(message);
    }
}
