/*
 * Grid adapter that lists a product's spec attributes by name and highlights one chosen entry.
 * Each cell gets a ProductSpecClickListener bound to its position. That listener updates the
 * detail activity, moves selectedPosition and redraws the grid through self, so the highlight
 * follows the last tap.
 */
package unnamed;

import com.norlevik.R;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norlevik.activity.ProductDetailActivity;

import java.util.ArrayList;

public class ProductSpecAdapter extends BaseAdapter{

	final ProductDetailActivity activity;
	ArrayList items = new ArrayList();
	private Context context; 
	private LayoutInflater inflater;
	/**
	 * Reused as the holder of whichever cell getView is binding; it is not a record of the
	 * selected cell.
	 */
	SpecViewHolder selectedHolder = null;
	/**
	 * Starts at 0, so the first spec is highlighted before any tap.
	 */
	int selectedPosition = 0;
	ProductSpecAdapter self;
	
	public ProductSpecAdapter(ProductDetailActivity activity, 
			ArrayList spes, Context context){
		this.activity = activity;
		this.items = spes;
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.self = this;
	}
	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		
		if(view == null){
			// New cells cache their TextView in the view tag, so recycled cells skip findViewById.
			selectedHolder = new SpecViewHolder();
			view = inflater.inflate(R.layout.mygridview_item, null);
			selectedHolder.textView = (TextView) view.findViewById(R.id.itemcolor);
			view.setTag(selectedHolder);
		}else{
			selectedHolder = (SpecViewHolder) view.getTag();
		}
		
		if(position == selectedPosition){
			selectedHolder.textView.setTextColor(Color.WHITE);
			selectedHolder.textView.setBackgroundColor(Color.RED);
		}else{
			selectedHolder.textView.setTextColor(Color.BLACK);
			selectedHolder.textView.setBackgroundColor(Color.WHITE);
		}
		
		selectedHolder.textView.setText(((ProductAttribute) items.get(position)).getName());
		// A fresh listener is attached on every bind because a recycled view may now show a
		// different position.
		selectedHolder.textView.setOnClickListener(new ProductSpecClickListener(this, position));
		
		return view;
	}

}
