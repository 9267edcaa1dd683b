/*
 * Caches the single ImageView of one ImageGalleryAdapter cell.
 */
package unnamed;

import android.widget.ImageView;

class ImageHolder {
    final ImageGalleryAdapter adapter;
    ImageView image;

    ImageHolder(ImageGalleryAdapter imagegalleryadapter) {
        this.adapter = imagegalleryadapter;
    }
}
