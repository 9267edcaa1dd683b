/*
 * Backs an address ListView. Each row shows the name, the phone, province+city+district and the
 * zip code, and gets new edit and delete listeners tied to its position. bindViews must be called
 * before a delete can empty the list, because showEmptyMessage and the delete handler both use
 * container and currentImage. The self field lets AddressDeleteHandler call notifyDataSetChanged
 * on this adapter.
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

import com.norlevik.activity.AddressManagerActivity;

import java.util.ArrayList;

/**
 * Adapter listing addresses, each with edit and delete actions.
 * 
 */
public class AddressListAdapter extends BaseAdapter
{
	LayoutInflater inflater;
	Context context;
	/**
	 * Raw list of Address objects. AddressDeleteHandler removes entries from it directly, so the
	 * delete flow shares this state.
	 */
	ArrayList items;
	LinearLayout container;
	ImageView currentImage;
	AddressManagerActivity activity;
	AddressListAdapter self;

	public AddressListAdapter(Context context, ArrayList items, AddressManagerActivity activity)
	{
		this.context=context;
		this.items=items;
		this.inflater=LayoutInflater.from(context);
		this.activity=activity;
		this.self=this;
	}
	
	final void showEmptyMessage(String message)
	{
		// Clears everything in container and adds the empty_layout view, with its hint_view2 text
		// set to the given message and its size from AppUtils.createMatchParentParams.
		container.removeAllViews();	
		View emptyView=LayoutInflater.from(context).inflate(R.layout.empty_layout, null);
		TextView emptyView2=(TextView)emptyView.findViewById(R.id.hint_view2);
		emptyView2.setText(message);
		LinearLayout.LayoutParams params=AppUtils.createMatchParentParams();
		container.addView(emptyView,params);
	}
	
	public void bindViews(ImageView imageView, LinearLayout linearLayout) 
	{
		this.currentImage=imageView;
		this.container=linearLayout;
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
		// Ids are plain positions, so every row after a deleted one gets a new id.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		AddressViewHolder holder;
		// Rows are recycled. A new row is inflated and its views are looked up once, then cached
		// in an AddressViewHolder stored as the tag.
		if(convertView==null)
		{
			convertView=inflater.inflate(R.layout.address_cell, null);
			
			holder=new AddressViewHolder(this);
			holder.nameView=(TextView)convertView.findViewById(R.id.cell_title);
			holder.addressView=(TextView)convertView.findViewById(R.id.cell_ingredients);
			holder.zipView=(TextView)convertView.findViewById(R.id.cell_price);
			holder.deleteView=(ImageView)convertView.findViewById(R.id.accessory_view);
			holder.editView=(TextView)convertView.findViewById(R.id.address_edit);
			holder.phoneView=(TextView)convertView.findViewById(R.id.phone_text);
			holder.progressBar=(ProgressBar)convertView.findViewById(R.id.cell_progress);
			convertView.setTag(holder);
		}
		else
			holder=(AddressViewHolder)convertView.getTag();
		
		String name=((Address)(items.get(position))).getName();
		holder.nameView.setText(name);
		holder.phoneView.setText(((Address)(items.get(position))).getPhone());
		// The parts are joined with no separator, so province "A", city "B" and district "C" give
		// "ABC".
		String address=((Address)(items.get(position))).getProvince()+((Address)(items.get(position))).getCity()+((Address)(items.get(position))).getDistrict();
		holder.addressView.setText(address);
		String zip=((Address)(items.get(position))).getZipCode();
		holder.zipView.setText(zip);
		
		// The listeners are replaced on every bind because a recycled row may now show a different
		// position.
		holder.deleteView.setOnClickListener(new AddressActionListener(this,R.id.accessory_view,position,holder.progressBar));
		holder.editView.setOnClickListener(new AddressActionListener(this,R.id.address_edit,position,holder.progressBar));
		return convertView;
	}
}
