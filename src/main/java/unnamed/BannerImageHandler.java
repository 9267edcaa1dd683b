/*
 * On message 0, walks AppUtils.shopList and places each ad image by its numeric type. Types below
 * 4 fill up to three banner URL slots in order, and each type from 4 to 10 loads into one fixed
 * image view of HomeFragment. Any other message code shows a failure toast instead. Every image is
 * loaded through ImageLoader2 with the home's appSettings.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

class BannerImageHandler extends Handler
{
  final HomeFragment home;
  
  BannerImageHandler(HomeFragment paramHomeFragment)
  {
    super();
	  home = paramHomeFragment;
  }
  
  @Override
  public void handleMessage(Message paramMessage)
  {
    if (paramMessage.what == 0)
    {
      // i counts the banner slots filled so far and stops at three, so a fourth ad with a type
      // below 4 is not used.
      int i = 0;
      for (int j = 0; j < AppUtils.shopList.size(); j++)
      {
        // getType is parsed with Integer.parseInt for each test, so a non-numeric type throws
        // NumberFormatException inside handleMessage.
        if ((Integer.parseInt(((AdItem)AppUtils.shopList.get(j)).getType()) < 4) && (i < 3))
        {
        	home.bannerUrls[i] = ("http://www.mall.example/platform/admin-ad/" + ((AdItem)AppUtils.shopList.get(j)).getPath());
          i++;
        }
        if (Integer.parseInt(((AdItem)AppUtils.shopList.get(j)).getType()) == 4) {
          ImageLoader2.getInstance().display("http://www.mall.example/platform/admin-ad/" + ((AdItem)AppUtils.shopList.get(j)).getPath(), home.topLeftImage, home.appSettings);
        }
        if (Integer.parseInt(((AdItem)AppUtils.shopList.get(j)).getType()) == 5) {
        	ImageLoader2.getInstance().display("http://www.mall.example/platform/admin-ad/" + ((AdItem)AppUtils.shopList.get(j)).getPath(), home.topRightImage, home.appSettings);
        }
        if (Integer.parseInt(((AdItem)AppUtils.shopList.get(j)).getType()) == 6) {
        	ImageLoader2.getInstance().display("http://www.mall.example/platform/admin-ad/" + ((AdItem)AppUtils.shopList.get(j)).getPath(), home.middleImage, home.appSettings);
        }
        if (Integer.parseInt(((AdItem)AppUtils.shopList.get(j)).getType()) == 7) {
        	ImageLoader2.getInstance().display("http://www.mall.example/platform/admin-ad/" + ((AdItem)AppUtils.shopList.get(j)).getPath(), home.promoImageA, home.appSettings);
        }
        if (Integer.parseInt(((AdItem)AppUtils.shopList.get(j)).getType()) == 8) {
        	ImageLoader2.getInstance().display("http://www.mall.example/platform/admin-ad/" + ((AdItem)AppUtils.shopList.get(j)).getPath(), home.promoImageB, home.appSettings);
        }
        if (Integer.parseInt(((AdItem)AppUtils.shopList.get(j)).getType()) == 9) {
        	ImageLoader2.getInstance().display("http://www.mall.example/platform/admin-ad/" + ((AdItem)AppUtils.shopList.get(j)).getPath(), home.wideImageA, home.appSettings);
        }
        if (Integer.parseInt(((AdItem)AppUtils.shopList.get(j)).getType()) == 10) {
        	ImageLoader2.getInstance().display("http://www.mall.example/platform/admin-ad/" + ((AdItem)AppUtils.shopList.get(j)).getPath(), home.wideImageB, home.appSettings);
        }
        // This runs inside the outer loop, so every banner view is shown again from its bannerUrls
        // slot after each ad; the last pass shows the slots as all ads have filled them.
        if (null != home.bannerUrls) {
          for (int k = 0; k < home.bannerViews.size(); k++)
          {
            String str = home.bannerUrls[k];
            ImageView localImageView = (ImageView)home.bannerViews.get(k);
            ImageLoader2.getInstance().display(str, localImageView, home.appSettings);
          }
        }
      }
      return;
    }
    // Reached for any what other than 0.
    AppUtils.showToast(home.appContext, "图片获取失败");
  }
}
