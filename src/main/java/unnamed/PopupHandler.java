/*
 * Handler on the creating thread's looper that closes a route guide popup when message 1 arrives,
 * which the popup posts two seconds after showing. It dismisses only while the activity is not
 * finishing and the popup is showing; other codes are ignored.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

class PopupHandler extends Handler
{
    final RouteGuidePopup popup;

    PopupHandler(RouteGuidePopup popup)
    {
        super();
        this.popup = popup;
    }

    @Override
    public void handleMessage(Message message)
    {
        switch(message.what)
        {
        case 1: // '\001'
            if(popup.context != null && !((Activity)popup.context).isFinishing())
                if(popup.isShowing())
                    popup.dismiss();
            break;

        default:
            return;
        }
    }
}
