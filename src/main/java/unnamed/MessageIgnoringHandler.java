/*
 * Handler tied to the edit-address activity; handleMessage only reads msg.what, so messages sent
 * to it change no state or view.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.norlevik.activity.EditAddressActivity;

/*
 * 不处理任何消息的Handler
 */
public class MessageIgnoringHandler extends Handler {
  
	final EditAddressActivity activity;


public MessageIgnoringHandler(EditAddressActivity activity) {
	super();
	this.activity = activity;
  }


	@Override
	public void handleMessage(Message msg) {
      // do nothing.
	  int type = msg.what;
	}
  }
