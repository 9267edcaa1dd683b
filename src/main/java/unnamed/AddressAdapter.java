/*
 * Binds a list of Address objects to rows of address_item_panel, filling name, region, detail and
 * default-flag text. Each row gets two fresh AddressClickListener instances: one on the select
 * image, which shows the row's progress bar and starts a delete request, and one on the edit text,
 * which opens EditAddressActivity. The listeners and AddressDeleteHandler2 reach back into this
 * adapter's fields to remove the deleted entry and refresh the list. Call setViews before any
 * delete can empty the list, because the handler then uses image and container.
 */
package unnamed;

import com.norlevik.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.norlevik.activity.ShoppingAddressActivity;

import java.util.ArrayList;

/**
 * 地址适配器
 * 
 */
public class AddressAdapter extends BaseAdapter
{

    /**
     * Used by the click listeners for intents and by the delete handler for toasts, as well as for
     * building the inflater.
     */
    Context context;

    /**
     * Each element is cast to Address. The delete handler removes entries from this same list, so
     * the adapter always shows its current contents.
     */
    ArrayList items;

    LayoutInflater inflater;

    /**
     * Set through setViews. The delete handler makes it visible once the last address is removed.
     */
    ImageView image;

    /**
     * Set through setViews. When the list becomes empty, showEmpty clears it and puts the
     * empty-info panel in.
     */
    LinearLayout container;

    /**
     * Used by the edit listener for startActivityForResult with request code 1 and for the slide
     * transition.
     */
    ShoppingAddressActivity activity;

    /**
     * Always equals this. The delete handler calls notifyDataSetChanged through it.
     */
    AddressAdapter self;

    public AddressAdapter(Context context, ArrayList items,
            ShoppingAddressActivity activity)
    {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
        this.activity = activity;
        this.self = this;
    }

    public void setViews(ImageView image, LinearLayout container)
    {
        this.image = image;
        this.container = container;
    }

    @Override
    public int getCount()
    {
        return items.size();
    }

    @Override
    public Object getItem(int position)
    {
        return items.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        AddressViewHolder2 holder;

        // A recycled row already carries its AddressViewHolder2 in its tag, so views are looked up
        // only when a row is first inflated.
        if(convertView == null)
        {
            convertView = inflater.inflate(R.layout.address_item_panel, null);
            holder = new AddressViewHolder2(this);
            holder.nameView = (TextView) convertView.findViewById(R.id.name);
            holder.phoneView = (TextView) convertView.findViewById(R.id.phone);
            holder.addressView = (TextView) convertView
                    .findViewById(R.id.address);
            // Clicking this image makes the listener send a delete request for the row's address
            // id.
            holder.image = (ImageView) convertView.findViewById(R.id.select);
            // This view gets no text here, only the listener that opens the address editor.
            holder.postcodeView = (TextView) convertView
                    .findViewById(R.id.edit_address_text);
            holder.defaultView = (TextView) convertView
                    .findViewById(R.id.setting_text);
            holder.progressBar = (ProgressBar) convertView
                    .findViewById(R.id.progress_bar);
            convertView.setTag(holder);
        }
        else
        {
            holder = (AddressViewHolder2) convertView.getTag();
        }
        String name = ((Address) items.get(position)).getName();
        holder.nameView.setText(name);
        // Province, city and district are joined with no separator, so "A", "B" and "C" give
        // "ABC". The result is shown in phoneView.
        String phone = ((Address) items.get(position)).getProvince()
                + ((Address) items.get(position)).getCity()
                + ((Address) items.get(position)).getDistrict();
        holder.phoneView.setText(phone);

        String address = ((Address) items.get(position)).getDetail();
        holder.addressView.setText(address);
        holder.defaultView.setText(((Address) items.get(position))
                .getDefaultFlag());
        // New listeners are attached on every bind, so a recycled row never acts on the position
        // it held before. After a delete, notifyDataSetChanged rebinds rows with their shifted
        // positions.
        holder.image.setOnClickListener(new AddressClickListener(this,
                R.id.select, position, holder.progressBar));
        holder.postcodeView.setOnClickListener(new AddressClickListener(this,
                R.id.edit_address_text, position, holder.progressBar));

        return convertView;
    }

}
