package unnamed;

import android.widget.ImageView;

/**
 * Caches the image view of one gallery cell, kept as the view tag.
 */
class ImageHolder {
    final GalleryImageAdapter adapter;
    ImageView image;

    ImageHolder(GalleryImageAdapter imagegalleryadapter) {
        this.adapter = imagegalleryadapter;
    }
}
