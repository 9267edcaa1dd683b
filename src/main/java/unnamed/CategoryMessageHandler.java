/*
 * Handler used as the fragment's brandHandler: message -1 shows a network toast, 5 (brands parsed
 * into AppUtils.cuisineItems) opens the brand popup, and -5 (non-zero errorid) shows an empty-data
 * toast.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

class CategoryMessageHandler extends Handler {
	final ProductListFragment fragment;
	CategoryMessageHandler(ProductListFragment fragment){this.fragment = fragment;}
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg) ;
		switch(msg.what){
		case -1:
			AppUtils.showToast(fragment.appContext, "网络连接故障！") ;
			break ;
		case 5:
			fragment.showBrandPopup(fragment.appContext,fragment.dropdownView) ;
			break ;
		case -5:
			AppUtils.showToast(fragment.appContext, "暂无信息！") ;
			break ;
		
		}
	}

}
