package unnamed;

import com.norlevik.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

/**
 * Fills a Gallery with one cell per URL in images. A cell is inflated from image_holder once, set
 * to CENTER_CROP and sized to fill its slot, and its ImageView is cached in an ImageHolder tag.
 * The shared ImageLoader2 instance then displays the image.
 */
public class ImageGalleryAdapter extends BaseAdapter {

    Context context;

    /**
     * One URL per gallery cell; the length of this array is the cell count.
     */
    String[] images;

    LayoutInflater inflater;

    public ImageGalleryAdapter(Context context, String[] images) {
        this.context = context;
        this.images = images;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return images.length;
    }

    @Override
    public Object getItem(int position) {
        return images[position];
    }

    @Override
    public long getItemId(int position) {
        return (long) position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageHolder holder = null;
        if (convertView == null) {
            holder = new ImageHolder(this);
            convertView = inflater.inflate(R.layout.image_holder, null);
            holder.image = (ImageView) convertView.findViewById(R.id.image);
            // Set only when the view is first inflated; recycled cells keep this scale type and
            // size.
            holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // -1 is MATCH_PARENT, so the image fills the gallery cell in both width and height.
            holder.image.setLayoutParams(new Gallery.LayoutParams(-1, -1));
            convertView.setTag(holder);
        } else {
            holder = (ImageHolder) convertView.getTag();
        }
        String url = images[position];
        // On a recycled cell the tag is overwritten with the URL of the row it now shows.
        holder.image.setTag(url);
        ImageLoader2.getInstance().displayImage(url, holder.image);
        return convertView;
    }

}
