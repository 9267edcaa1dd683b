/*
 * Handler used as the fragment's categoryHandler: -1 shows a network toast, 6 (categories parsed
 * into AppUtils.districtItems) opens the category popup, and -6 (non-zero errorid) shows an
 * empty-data toast.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

class FragmentMessageHandler extends Handler {
	final ProductListFragment fragment;
	FragmentMessageHandler(ProductListFragment fragment){this.fragment = fragment;}
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg) ;
		switch(msg.what){
		case -1:
			AppUtils.showToast(fragment.appContext, "网络连接故障！") ;
			break ;
		case 6:
			fragment.showCategoryPopup(fragment.appContext,fragment.dropdownView) ;
			break ;
		case -6:
			AppUtils.showToast(fragment.appContext, "暂无信息!") ;
			break ;
		}
	}

}
