/*
 * Handler that receives messages and does nothing with them.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

public class EmptyHandler extends Handler
{
	@Override
	public void handleMessage(Message message)
	{
		
	}
}
