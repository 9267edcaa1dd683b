/*
 * Updates the shop logo area from handler messages: what -1 and what 0 both hide the progress bar
 * and show attentionImage, either loading the logo URL through ImageLoader or falling back to the
 * img_default_rest drawable.
 */
package unnamed;

import com.norlevik.R;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.norlevik.activity.ShopDetailActivity;

public class ShopDetailLogoHandler extends Handler {
    final ShopDetailActivity activity;

    public ShopDetailLogoHandler(ShopDetailActivity shopDetailActivity) {
        this.activity = shopDetailActivity;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        switch (message.what) {
            // Case -1 always shows the default drawable.
            case -1:
                this.activity.progressBar.setVisibility(View.GONE);
                this.activity.attentionImage.setVisibility(View.VISIBLE);
                this.activity.attentionImage.setImageResource(R.drawable.img_default_rest);
                return;
            case 0:
                String string = message.getData().getString("title");
                String string2 = message.getData().getString("logo");
                ImageLoader imageLoader = new ImageLoader(this.activity.context);
                // The logo extra must be present, since a missing key makes getString return null
                // and equals would throw; an empty string falls through to the default drawable.
                if (!string2.equals("")) {
                    this.activity.progressBar.setVisibility(View.GONE);
                    this.activity.attentionImage.setVisibility(View.VISIBLE);
                    imageLoader.displayImage(string2, this.activity.attentionImage);
                    return;
                }
                this.activity.progressBar.setVisibility(View.GONE);
                this.activity.attentionImage.setVisibility(View.VISIBLE);
                this.activity.attentionImage.setImageResource(R.drawable.img_default_rest);
                return;
            // Other what values leave the views unchanged.
            default:
                return;
        }
    }
}
