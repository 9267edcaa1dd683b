/*
 * Caches the views of one address row in the row's tag so recycled rows skip findViewById. It
 * keeps a reference to the adapter that created it.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

class AddressViewHolder2
{
    TextView nameView;

    TextView phoneView;

    TextView addressView;

    TextView postcodeView;

    TextView defaultView;

    ImageView image;

    ProgressBar progressBar;

    final AddressAdapter holder;

    AddressViewHolder2(AddressAdapter holder)
    {
        this.holder = holder;
    }

}
