/*
 * Adapts a list of OrderGroup objects to an expandable list: each group row shows the group title,
 * and each child row shows one OrderItem. The mode and orderStatus fixed in the constructor pick
 * one of eight child binders, and each binder inflates its own layout. Every binder fills an
 * OrderItemHolder kept in the view's tag, loads the item image through ImageLoader2, and fills in
 * the title, price, count, description and remark. On the last child of a group, the binder also
 * shows a summary with the item count and a price total, and some binders attach an
 * OrderClickListener there.
 */
package unnamed;

import com.norlevik.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norlevik.activity.QueryOrderActivity;

import java.util.ArrayList;

/**
 * The group and child ids are plain positions, and every child call indexes groups and then that
 * group's getItems() list with the positions the list widget passes in.
 */
public class OrderExpandableAdapter extends BaseExpandableListAdapter {
	/**
	 * A raw list whose elements are cast to OrderGroup everywhere, so any other element type fails
	 * with a ClassCastException when its row is bound. The adapter keeps the caller's list
	 * reference.
	 */
	ArrayList groups;
	Context context;
	LayoutInflater inflater;
	/**
	 * Picks the outer branch in getChildView: 1 selects the first four binders and 2 selects the
	 * Alt binders. It is set only in the constructor.
	 */
	int mode;
	OrderExpandableAdapter self;
	/**
	 * Picks the inner branch in getChildView together with mode, for example mode 2 with status 1
	 * selects bindChildViewAltPaid. It is set only in the constructor, so every child row in one
	 * adapter uses the same family of layouts.
	 */
	int orderStatus;
	QueryOrderActivity activity;
	
	/**
	 * Stores the inputs as given and builds the inflater once, so the binders can inflate rows
	 * without looking it up again on each call.
	 */
	public OrderExpandableAdapter(Context context, int mode, int status , ArrayList groups){
		this.context = context;
		self = this;
		this.mode = mode;
		this.orderStatus = status;
		this.groups = groups;
		inflater = LayoutInflater.from(context);//从上下文中获取LayoutInflater
	}
	@Override
	public Object getChild(int groupPosition, int childPosition) {
		// Returns the raw OrderItem object at the two positions. An out-of-range position throws
		// from the list rather than returning null.
		return ((OrderGroup)groups.get(groupPosition)).getItems().get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// The id is just the position within its group. That fits hasStableIds returning false,
		// because the id can't follow an item that moves.
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		// Starts from the recycled view the list widget offers, which may be null. Each binder
		// either inflates a new row or reuses this one through its tag.
		View view = convertView;
		//按模式和订单状态选择子项布局
		if(mode		== 1){
			// Mode 1 has binders for statuses 0, 1, 2 and 4/5. Each takes the same four arguments
			// and returns the bound row.
			if(orderStatus == 0){
				view = bindChildViewPrimary(groupPosition, childPosition, isLastChild, view);}
			else if(orderStatus == 1){
				view = bindChildViewShipped(groupPosition, childPosition, isLastChild, view);}
			else if(orderStatus == 2){
				view = bindChildViewRefund(groupPosition, childPosition, isLastChild, view);}
			else if(orderStatus == 4 || orderStatus == 5){
				// Statuses 4 and 5 share one binder and one layout.
				view = bindChildViewReview(groupPosition, childPosition, isLastChild, view);}
			}
		else if(mode == 2){
			// Mode 2 uses the same status values as mode 1 but routes them to the Alt binders,
			// which inflate their own layouts.
			if(orderStatus == 0)
				view = bindChildViewAlt(groupPosition, childPosition, isLastChild, view);
			else if(orderStatus == 1){
				view = bindChildViewAltPaid(groupPosition, childPosition, isLastChild, view);}
			else if(orderStatus == 2){
				view = bindChildViewAltShipped(groupPosition, childPosition, isLastChild, view);}
			else if(orderStatus == 4 || orderStatus == 5)
				view = bindChildViewAltReview(groupPosition, childPosition, isLastChild, view);
			}
		
		
		// Returns the row produced by whichever binder ran.
		return view;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Gives the number of OrderItems in the group, which also sets the range of childPosition.
		// Binders use this same size to decide the item count shown in the summary.
		return ((OrderGroup)groups.get(groupPosition)).getItems().size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return groups.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		// An empty groups list gives zero here, so the list widget asks for no group or child
		// views.
		return groups.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		// Group ids are their positions, just as child ids are.
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		// Uses the same holder pattern as the child rows: a new row gets a holder with only
		// groupTitle set, and a recycled row returns its holder from the tag.
		View view = convertView;
		OrderItemHolder holder;
		
		if(view ==null)
		{
			// Every group row uses this one layout, so any recycled group view is known to carry a
			// holder with groupTitle filled.
			view = inflater.inflate(R.layout.orderexpandablegrouplayout, null);
			//holder初始化，每个列表项关联一个holder
			holder = new OrderItemHolder(this);
			holder.groupTitle = (TextView) view.findViewById(R.id.sectionLabel);
			view.setTag(holder);//关联
		}
		else{
			holder = (OrderItemHolder)view.getTag();//如果非空获取holder
		}
		// The title is set on every call, not only on inflation, because a recycled row still
		// shows the title of the group it showed before.
		holder.groupTitle.setText(((OrderGroup)groups.get(groupPosition)).getTitle());
		return view;
	}

	@Override
	public boolean hasStableIds() {
		// Tells the list widget that ids are positions and may change meaning when groups change.
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Every child row reports itself as selectable, whatever its status.
		return true;
	}
	
	/**
	 * Binds a child row for mode 1, status 0 using oi_layout2. This is the only binder that looks
	 * up buttonB, and on the last child it attaches a listener to both buttons. It relies on a
	 * recycled view having come from this same layout, because it reads every holder field without
	 * a null check.
	 */
	private View bindChildViewPrimary(int groupPosition, int childPosition, boolean isLastChild, View convertView){
		View view = convertView;
		OrderItemHolder holder;
		
		//判断是否关联一个newview实例
		if(view == null)
		{
			//把布局文件转换成视图对象
			
			view = inflater.inflate(R.layout.oi_layout2, null);
			// The holder caches each findViewById result, so later rebinds of this view skip the
			// lookups. The holder is built with the adapter as its argument.
			holder = new OrderItemHolder(this);
			holder.title = (TextView) view.findViewById(R.id.orderTitle);
			holder.image = (ImageView) view.findViewById(R.id.orderImage);
			holder.description = (TextView) view.findViewById(R.id.orderDescription);
			holder.remark = (TextView) view.findViewById(R.id.remark);
			holder.count = (TextView) view.findViewById(R.id.count);
			holder.price = (TextView) view.findViewById(R.id.price);
			holder.summaryLayout = (RelativeLayout) view.findViewById(R.id.summaryLayout);
			holder.total = (TextView) view.findViewById(R.id.totalText);
			holder.categoryCount = (TextView) view.findViewById(R.id.categoryCount);
			holder.buttonA = (TextView) view.findViewById(R.id.buttonA);
			holder.buttonB = (TextView) view.findViewById(R.id.buttonB);
			holder.progress = (ProgressBar) view.findViewById(R.id.progress);
			// Storing the holder in the tag is what lets the else branch below recover it from a
			// recycled view.
			view.setTag(holder);
		}else{
			holder = (OrderItemHolder) view.getTag();
		}
		
		// Each field below is fetched again by the same group and child positions. A position
		// outside the lists throws before anything is shown.
		String imageUrl = ((OrderItem)(((OrderGroup)groups.get(groupPosition)).getItems().get(childPosition))).getImageUrl();
			
		// Tags the ImageView with the URL of the item it now stands for, and only then hands it to
		// ImageLoader2. A recycled ImageView therefore carries the current row's URL in its tag,
		// not the old one.
		holder.image.setTag(imageUrl);
		ImageLoader2.getInstance().load(imageUrl, holder.image);
		
		//从对象中获取名称、价格和数量数据，并且显示到对应的TextView控件上去
		String title = ((OrderItem)(((OrderGroup)groups.get(groupPosition)).getItems().get(childPosition))).getName();
		String price = ((OrderItem)(((OrderGroup)groups.get(groupPosition)).getItems().get(childPosition))).getPrice();
		String count = ((OrderItem)(((OrderGroup)groups.get(groupPosition)).getItems().get(childPosition))).getCount();
		
		String desc = ((OrderItem)(((OrderGroup)groups.get(groupPosition)).getItems().get(childPosition))).getDescription();
		String rem = ((OrderGroup)groups.get(groupPosition)).getRemark();
		// A null description, or one that is exactly a single space, shows the placeholder text.
		// Any other value, the empty string included, is appended after the label.
		if(desc == null || " ".equals(desc) ){
		  holder.description.setText("商品描述"+"：暂无描述");
		}else{
		  holder.description.setText("商品描述"+desc);}
		
		// The remark belongs to the group, not the item, so every child row of one group shows the
		// same remark text.
		if(rem == null || " ".equals(rem) ){
		  holder.remark.setText("买家留言"+"：暂无留言");
		}else{
		  holder.remark.setText("买家留言"+rem);}
		
		holder.title.setText(title);
		holder.price.setText("￥"+price);
		// The count string is shown as given between the label and the unit suffix, and is not
		// parsed here.
		holder.count.setText("数量："+count+"件");
		// Only the last child of a group shows the summary block, so the totals and buttons appear
		// once per group, below its final item.
		if(isLastChild){
			holder.summaryLayout.setVisibility(View.VISIBLE);
			// The category count is the number of item entries in the group, not the sum of their
			// counts. For example, items with counts 2 and 4 show x2.
			int itemCount = ((OrderGroup)groups.get(groupPosition)).getItems().size();
			holder.categoryCount.setText("订单类别个数："+"   x" + itemCount);
			double sumPrice = 0.0D;
			// Walks every item in the group, not just the current one, to build the group total.
			// Each price and count string goes through Double.parseDouble, so a non-numeric or
			// null value throws here. For example, with price "12.5" x count "2" and price "3" x
			// count "4", and if multiply2 and add2 act as a product and a sum, the total is 25.0 +
			// 12.0 = 37.0.
			for(int j=0; j< itemCount; j++){
				String sprice = ((OrderItem)(((OrderGroup)groups.get(groupPosition)).getItems().get(j))).getPrice();
				String scount = ((OrderItem)(((OrderGroup)groups.get(groupPosition)).getItems().get(j))).getCount();
				sumPrice = AppUtils.add2(sumPrice,AppUtils.multiply2(Double.parseDouble(sprice), Double.parseDouble(scount)));
			}
			// The double is joined with string concatenation, so it prints in Java's default form,
			// for example 37.0 rather than 37.00.
			holder.total.setText("商品总价："+"￥"+sumPrice+"(注意：不包含运费)");
			
			// Both buttons get a listener with the group position, this row's progress bar and the
			// values 1 and 0. A recycled last-child row gets new listeners for its current group.
			holder.buttonA.setOnClickListener(new OrderClickListener(this, groupPosition, holder.progress, 1, 0));
			holder.buttonB.setOnClickListener(new OrderClickListener(this, groupPosition, holder.progress, 1, 0));
		}else{
			// The summary must be hidden again explicitly, because a recycled view may have been a
			// last child whose summary was visible.
			holder.summaryLayout.setVisibility(View.GONE);
		}
		return(view);
	}
	
	/**
	 * Stores the hosting activity on the adapter. The click listeners built in the binders receive
	 * the adapter itself through this.
	 */
	public void setActivity(QueryOrderActivity activity){
		this.activity = activity;
	}
	
	
	/**
	 * Binds mode 1, status 1 rows with oi_layout3. It does not look up a progress bar and sets no
	 * click listener. Its summary shows only the count and the total.
	 */
	private View bindChildViewShipped(int groupPosition, int childPosition, boolean isLastChild, View convertView){
		View view = convertView;
		OrderItemHolder holder;
		
		//判断是否关联一个newview实例
		if(view == null)
		{
			//把布局文件转换成视图对象
			
			view = inflater.inflate(R.layout.oi_layout3, null);
			holder = new OrderItemHolder(this);
			holder.title = (TextView) view.findViewById(R.id.orderTitle);
			holder.image = (ImageView) view.findViewById(R.id.orderImage);
			
			holder.count = (TextView) view.findViewById(R.id.count);
			holder.price = (TextView) view.findViewById(R.id.price);
			holder.summaryLayout = (RelativeLayout) view.findViewById(R.id.summaryLayout);
			holder.total = (TextView) view.findViewById(R.id.totalText);
			holder.categoryCount = (TextView) view.findViewById(R.id.categoryCount);
			// The description and remark views are looked up after the summary views. The order
			// makes no difference, since each lookup is independent.
			holder.description = (TextView) view.findViewById(R.id.orderDescription);
			holder.remark = (TextView) view.findViewById(R.id.remark);
			
			holder.buttonA = (TextView) view.findViewById(R.id.buttonA);
			view.setTag(holder);
		}else{
			holder = (OrderItemHolder) view.getTag();
		}
		
		String imageUrl = ((OrderItem)(((OrderGroup)groups.get(groupPosition)).getItems().get(childPosition))).getImageUrl();
			
		holder.image.setTag(imageUrl);
		ImageLoader2.getInstance().load(imageUrl, holder.image);
		
		//从对象中获取名称、价格和数量数据，并且显示到对应的TextView控件上去
		String title = ((OrderItem)(((OrderGroup)groups.get(groupPosition)).getItems().get(childPosition))).getName();
		String price = ((OrderItem)(((OrderGroup)groups.get(groupPosition)).getItems().get(childPosition))).getPrice();
		String count = ((OrderItem)(((OrderGroup)groups.get(groupPosition)).getItems().get(childPosition))).getCount();
		holder.title.setText(title);
		
		String desc = ((OrderItem)(((OrderGroup)groups.get(groupPosition)).getItems().get(childPosition))).getDescription();
		String rem = ((OrderGroup)groups.get(groupPosition)).getRemark();
		if(desc == null || " ".equals(desc) ){
		  holder.description.setText("商品描述"+"：暂无描述");
		}else{
		  holder.description.setText("商品描述"+desc);}
		
		if(rem == null || " ".equals(rem) ){
		  holder.remark.setText("买家留言"+"：暂无留言");
		}else{
		  holder.remark.setText("买家留言"+rem);}
		
		holder.price.setText("￥"+price);
		// This binder alone shows the count without the unit suffix that the others append.
		holder.count.setText("数量："+count);
		
		if(isLastChild){
			holder.summaryLayout.setVisibility(View.VISIBLE);
			int itemCount = ((OrderGroup)groups.get(groupPosition)).getItems().size();
			holder.categoryCount.setText("订单类别个数："+"   x" + itemCount);
			double sumPrice = 0.0D;
			for(int j=0; j< itemCount; j++){
				String sprice = ((OrderItem)(((OrderGroup)groups.get(groupPosition)).getItems().get(j))).getPrice();
				String scount = ((OrderItem)(((OrderGroup)groups.get(groupPosition)).getItems().get(j))).getCount();
				sumPrice = AppUtils.add2(sumPrice,AppUtils.multiply2(Double.parseDouble(sprice), Double.parseDouble(scount)));
			}
			// This summary is the same as the others but without any button wiring, so buttonA
			// keeps whatever listener the layout had, if any.
			holder.total.setText("商品总价："+"￥"+sumPrice+"(注意：不包含运费)");	
		}else{
			holder.summaryLayout.setVisibility(View.GONE);
		}
		return(view);
	}
	
	/**
	 * Binds mode 1, status 2 rows with oi_layout4, and looks up the progress bar so that a
	 * listener can receive it.
	 */
	private View bindChildViewRefund(int groupPosition, int childPosition, boolean isLastChild, View convertView){
		View view = convertView;
		OrderItemHolder holder;
		
		//判断是否关联一个newview实例
		if(view == null)
		{
			//把布局文件转换成视图对象
			
			view = inflater.inflate(R.layout.oi_layout4, null);
			holder = new OrderItemHolder(this);
			holder.title = (TextView) view.findViewById(R.id.orderTitle);
			holder.image = (ImageView) view.findViewById(R.id.orderImage);
			
			holder.count = (TextView) view.findViewById(R.id.count);
			holder.price = (TextView) view.findViewById(R.id.price);
			holder.summaryLayout = (RelativeLayout) view.findViewById(R.id.summaryLayout);
			holder.total = (TextView) view.findViewById(R.id.totalText);
			holder.categoryCount = (TextView) view.findViewById(R.id.categoryCount);
			// A progress bar is needed only in binders that build an OrderClickListener, which
			// takes it as an argument.
			holder.progress = (ProgressBar) view.findViewById(R.id.progress);
			holder.description = (TextView) view.findViewById(R.id.orderDescription);
			holder.remark = (TextView) view.findViewById(R.id.remark);
			
			holder.buttonA = (TextView) view.findViewById(R.id.buttonA);
			view.setTag(holder);
		}else{
			holder = (OrderItemHolder) view.getTag();
		}
		
		String imageUrl = ((OrderItem)(((OrderGroup)groups.get(groupPosition)).getItems().get(childPosition))).getImageUrl();
			
		holder.image.setTag(imageUrl);
		ImageLoader2.getInstance().load(imageUrl, holder.image);
		
		//从对象中获取名称、价格和数量数据，并且显示到对应的TextView控件上去
		String title = ((OrderItem)(((OrderGroup)groups.get(groupPosition)).getItems().get(childPosition))).getName();
		String price = ((OrderItem)(((OrderGroup)groups.get(groupPosition)).getItems().get(childPosition))).getPrice();
		String count = ((OrderItem)(((OrderGroup)groups.get(groupPosition)).getItems().get(childPosition))).getCount();
		holder.title.setText(title);
		
		String desc = ((OrderItem)(((OrderGroup)groups.get(groupPosition)).getItems().get(childPosition))).getDescription();
		String rem = ((OrderGroup)groups.get(groupPosition)).getRemark();
		if(desc == null || " ".equals(desc) ){
		  holder.description.setText("商品描述"+"：暂无描述");
		}else{
		  holder.description.setText("商品描述"+desc);}
		
		if(rem == null || " ".equals(rem) ){
		  holder.remark.setText("买家留言"+"：暂无留言");
		}else{
		  holder.remark.setText("买家留言"+rem);}
		
		holder.price.setText("￥"+price);
		holder.count.setText("数量："+count+"件");
		
		if(isLastChild){
			holder.summaryLayout.setVisibility(View.VISIBLE);
			int itemCount = ((OrderGroup)groups.get(groupPosition)).getItems().size();
			holder.categoryCount.setText("订单类别个数："+"   x" + itemCount);
			double sumPrice = 0.0D;
			for(int j=0; j< itemCount; j++){
				String sprice = ((OrderItem)(((OrderGroup)groups.get(groupPosition)).getItems().get(j))).getPrice();
				String scount = ((OrderItem)(((OrderGroup)groups.get(groupPosition)).getItems().get(j))).getCount();
				sumPrice = AppUtils.add2(sumPrice,AppUtils.multiply2(Double.parseDouble(sprice), Double.parseDouble(scount)));
			}
			holder.total.setText("商品总价："+"￥"+sumPrice+"(注意：不包含运费)");
			
			// Only buttonA gets a listener here, built with the values 1 and 2 alongside the group
			// position and progress bar.
			holder.buttonA.setOnClickListener(new OrderClickListener(this, groupPosition, holder.progress, 1, 2));
			
		}else{
			holder.summaryLayout.setVisibility(View.GONE);
		}
		return(view);
	}
	
	/**
	 * Binds mode 1 rows with status 4 or 5 using oi_layout5. buttonA is looked up but gets no
	 * listener, and no progress bar is read.
	 */
	private View bindChildViewReview(int groupPosition, int childPosition, boolean isLastChild, View convertView){
		View view = convertView;
		OrderItemHolder holder;
		
		//判断是否关联一个newview实例
		if(view == null)
		{
			//把布局文件转换成视图对象
			
			view = inflater.inflate(R.layout.oi_layout5, null);
			holder = new OrderItemHolder(this);
			holder.title = (TextView) view.findViewById(R.id.orderTitle);
			holder.image = (ImageView) view.findViewById(R.id.orderImage);
			
			holder.count = (TextView) view.findViewById(R.id.count);
			holder.price = (TextView) view.findViewById(R.id.price);
			holder.summaryLayout = (RelativeLayout) view.findViewById(R.id.summaryLayout);
			holder.total = (TextView) view.findViewById(R.id.totalText);
			holder.categoryCount = (TextView) view.findViewById(R.id.categoryCount);
			
			holder.buttonA = (TextView) view.findViewById(R.id.buttonA);
			holder.description = (TextView) view.findViewById(R.id.orderDescription);
			holder.remark = (TextView) view.findViewById(R.id.remark);
			view.setTag(holder);
		}else{
			holder = (OrderItemHolder) view.getTag();
		}
		
		String imageUrl = ((OrderItem)(((OrderGroup)groups.get(groupPosition)).getItems().get(childPosition))).getImageUrl();
			
		holder.image.setTag(imageUrl);
		ImageLoader2.getInstance().load(imageUrl, holder.image);
		
		//从对象中获取名称、价格和数量数据，并且显示到对应的TextView控件上去
		String title = ((OrderItem)(((OrderGroup)groups.get(groupPosition)).getItems().get(childPosition))).getName();
		String price = ((OrderItem)(((OrderGroup)groups.get(groupPosition)).getItems().get(childPosition))).getPrice();
		String count = ((OrderItem)(((OrderGroup)groups.get(groupPosition)).getItems().get(childPosition))).getCount();
		holder.title.setText(title);
		
		String desc = ((OrderItem)(((OrderGroup)groups.get(groupPosition)).getItems().get(childPosition))).getDescription();
		String rem = ((OrderGroup)groups.get(groupPosition)).getRemark();
		if(desc == null || " ".equals(desc) ){
		  holder.description.setText("商品描述"+"：暂无描述");
		}else{
		  holder.description.setText("商品描述"+desc);}
		
		if(rem == null || " ".equals(rem) ){
		  holder.remark.setText("买家留言"+"：暂无留言");
		}else{
		  holder.remark.setText("买家留言"+rem);}
		
		holder.price.setText("￥"+price);
		holder.count.setText("数量："+count+"件");
		
		// The summary logic matches the other binders: the entry count, then a total built from
		// the parsed price and count of every item in the group.
		if(isLastChild){
			holder.summaryLayout.setVisibility(View.VISIBLE);
			int itemCount = ((OrderGroup)groups.get(groupPosition)).getItems().size();
			holder.categoryCount.setText("订单类别个数："+"   x" + itemCount);
			double sumPrice = 0.0D;
			for(int j=0; j< itemCount; j++){
				String sprice = ((OrderItem)(((OrderGroup)groups.get(groupPosition)).getItems().get(j))).getPrice();
				String scount = ((OrderItem)(((OrderGroup)groups.get(groupPosition)).getItems().get(j))).getCount();
				sumPrice = AppUtils.add2(sumPrice,AppUtils.multiply2(Double.parseDouble(sprice), Double.parseDouble(scount)));
			}
			holder.total.setText("商品总价："+"￥"+sumPrice+"(注意：不包含运费)");
			
			
			
		}else{
			holder.summaryLayout.setVisibility(View.GONE);
		}
		return(view);
	}
	
	
	/**
	 * Binds mode 2, status 0 rows with oi_layout6. It fills the text and summary views like the
	 * mode 1 binders but attaches no listener.
	 */
	private View bindChildViewAlt(int groupPosition, int childPosition, boolean isLastChild, View convertView){
		View view = convertView;
		OrderItemHolder holder;
		
		//判断是否关联一个newview实例
		if(view == null)
		{
			
			view = inflater.inflate(R.layout.oi_layout6, null);
			holder = new OrderItemHolder(this);
			holder.title = (TextView) view.findViewById(R.id.orderTitle);
			holder.image = (ImageView) view.findViewById(R.id.orderImage);
			holder.count = (TextView) view.findViewById(R.id.count);
			holder.price = (TextView) view.findViewById(R.id.price);
			holder.summaryLayout = (RelativeLayout) view.findViewById(R.id.summaryLayout);
			holder.total = (TextView) view.findViewById(R.id.totalText);
			holder.categoryCount = (TextView) view.findViewById(R.id.categoryCount);
			
			holder.description = (TextView) view.findViewById(R.id.orderDescription);
			holder.remark = (TextView) view.findViewById(R.id.remark);
			holder.buttonA = (TextView) view.findViewById(R.id.buttonA);
			view.setTag(holder);
		}else{
			holder = (OrderItemHolder) view.getTag();
		}
		
		String imageUrl = ((OrderItem)(((OrderGroup)groups.get(groupPosition)).getItems().get(childPosition))).getImageUrl();
			
		holder.image.setTag(imageUrl);
		ImageLoader2.getInstance().load(imageUrl, holder.image);
		
		//从对象中获取名称、价格和数量数据，并且显示到对应的TextView控件上去
		String title = ((OrderItem)(((OrderGroup)groups.get(groupPosition)).getItems().get(childPosition))).getName();
		
		String price = ((OrderItem)(((OrderGroup)groups.get(groupPosition)).getItems().get(childPosition))).getPrice();
		String count = ((OrderItem)(((OrderGroup)groups.get(groupPosition)).getItems().get(childPosition))).getCount();
		
		holder.title.setText(title);
		
		String desc = ((OrderItem)(((OrderGroup)groups.get(groupPosition)).getItems().get(childPosition))).getDescription();
		String rem = ((OrderGroup)groups.get(groupPosition)).getRemark();
		if(desc == null || " ".equals(desc) ){
		  holder.description.setText("商品描述"+"：暂无描述");
		}else{
		  holder.description.setText("商品描述"+desc);}
		
		if(rem == null || " ".equals(rem) ){
		  holder.remark.setText("买家留言"+"：暂无留言");
		}else{
		  holder.remark.setText("买家留言"+rem);}
		
		holder.price.setText("￥"+price);
		holder.count.setText("数量："+count+"件");
		
		if(isLastChild){
			holder.summaryLayout.setVisibility(View.VISIBLE);
			int itemCount = ((OrderGroup)groups.get(groupPosition)).getItems().size();
			holder.categoryCount.setText("订单类别个数："+"   x" + itemCount);
			double sumPrice = 0.0D;
			for(int j=0; j< itemCount; j++){
				String sprice = ((OrderItem)(((OrderGroup)groups.get(groupPosition)).getItems().get(j))).getPrice();
				String scount = ((OrderItem)(((OrderGroup)groups.get(groupPosition)).getItems().get(j))).getCount();
				sumPrice = AppUtils.add2(sumPrice,AppUtils.multiply2(Double.parseDouble(sprice), Double.parseDouble(scount)));
			}
			holder.total.setText("商品总价："+"￥"+sumPrice+"(注意：不包含运费)");
	
		}else{
			holder.summaryLayout.setVisibility(View.GONE);
		}
		return(view);
	}

	
	/**
	 * Binds mode 2, status 1 rows with oi_layout7. It is the only Alt binder that reads the
	 * progress bar and wires buttonA.
	 */
	private View bindChildViewAltPaid(int groupPosition, int childPosition, boolean isLastChild, View convertView){
		View view = convertView;
		OrderItemHolder holder;
		//判断是否关联一个newview实例
		if(view == null)
		{
			//把布局文件转换成视图对象
			
			view = inflater.inflate(R.layout.oi_layout7, null);
			holder = new OrderItemHolder(this);
			holder.title = (TextView) view.findViewById(R.id.orderTitle);
			holder.image = (ImageView) view.findViewById(R.id.orderImage);
			holder.count = (TextView) view.findViewById(R.id.count);
			holder.price = (TextView) view.findViewById(R.id.price);
			holder.summaryLayout = (RelativeLayout) view.findViewById(R.id.summaryLayout);
			holder.total = (TextView) view.findViewById(R.id.totalText);
			holder.categoryCount = (TextView) view.findViewById(R.id.categoryCount);
			holder.buttonA = (TextView) view.findViewById(R.id.buttonA);
			// The tag is set before the last three lookups. That still works because the tag holds
			// the same holder object, which those lookups fill in before the method reads them.
			view.setTag(holder);
			
			holder.description = (TextView) view.findViewById(R.id.orderDescription);
			holder.remark = (TextView) view.findViewById(R.id.remark);
			holder.progress = (ProgressBar) view.findViewById(R.id.progress);
		}else{
			holder = (OrderItemHolder) view.getTag();
		}
		
		String imageUrl = ((OrderItem)(((OrderGroup)groups.get(groupPosition)).getItems().get(childPosition))).getImageUrl();
			
		holder.image.setTag(imageUrl);
		ImageLoader2.getInstance().load(imageUrl, holder.image);
		
		
		//从对象中获取名称、价格和数量数据，并且显示到对应的TextView控件上去
		String title = ((OrderItem)(((OrderGroup)groups.get(groupPosition)).getItems().get(childPosition))).getName();
		String price = ((OrderItem)(((OrderGroup)groups.get(groupPosition)).getItems().get(childPosition))).getPrice();
		String count = ((OrderItem)(((OrderGroup)groups.get(groupPosition)).getItems().get(childPosition))).getCount();
		holder.title.setText(title);
		
		String desc = ((OrderItem)(((OrderGroup)groups.get(groupPosition)).getItems().get(childPosition))).getDescription();
		String rem = ((OrderGroup)groups.get(groupPosition)).getRemark();
		if(desc == null || " ".equals(desc) ){
		  holder.description.setText("商品描述"+"：暂无描述");
		}else{
		  holder.description.setText("商品描述"+desc);}
		
		// Unlike the other binders, this one treats a null or empty remark as missing. A remark
		// made of a single space is shown after the label.
		if(rem == null || "".equals(rem) ){
		  holder.remark.setText("买家留言"+"：暂无留言");
		}else{
		  holder.remark.setText("买家留言"+rem);}
		
		holder.price.setText("￥"+price);
		holder.count.setText("数量："+count+"件");
		
		if(isLastChild){
			holder.summaryLayout.setVisibility(View.VISIBLE);
			int itemCount = ((OrderGroup)groups.get(groupPosition)).getItems().size();
			holder.categoryCount.setText("订单类别个数："+"   x" + itemCount);
			double sumPrice = 0.0D;
			for(int j=0; j< itemCount; j++){
				String sprice = ((OrderItem)(((OrderGroup)groups.get(groupPosition)).getItems().get(j))).getPrice();
				String scount = ((OrderItem)(((OrderGroup)groups.get(groupPosition)).getItems().get(j))).getCount();
				sumPrice = AppUtils.add2(sumPrice,AppUtils.multiply2(Double.parseDouble(sprice), Double.parseDouble(scount)));
			}
			holder.total.setText("商品总价："+"￥"+sumPrice+"(注意：不包含运费)");

			// The listener gets the values 2 and 1, where the mode 1 binders pass 1 and 0 or 1 and
			// 2.
			holder.buttonA.setOnClickListener(new OrderClickListener(this, groupPosition, holder.progress, 2, 1));
		}else{
			holder.summaryLayout.setVisibility(View.GONE);
		}
		return(view);
	}
	
	/**
	 * Binds mode 2, status 2 rows with oi_layout8. It shows the same text and summary fields and
	 * sets no listener.
	 */
	private View bindChildViewAltShipped(int groupPosition, int childPosition, boolean isLastChild, View convertView){
		View view = convertView;
		OrderItemHolder holder;
		
		//判断是否关联一个newview实例
		if(view == null)
		{
			//把布局文件转换成视图对象
			
			view = inflater.inflate(R.layout.oi_layout8, null);
			holder = new OrderItemHolder(this);
			holder.title = (TextView) view.findViewById(R.id.orderTitle);
			holder.image = (ImageView) view.findViewById(R.id.orderImage);
			holder.count = (TextView) view.findViewById(R.id.count);
			holder.price = (TextView) view.findViewById(R.id.price);
			holder.summaryLayout = (RelativeLayout) view.findViewById(R.id.summaryLayout);
			holder.total = (TextView) view.findViewById(R.id.totalText);
			holder.categoryCount = (TextView) view.findViewById(R.id.categoryCount);
			
			holder.description = (TextView) view.findViewById(R.id.orderDescription);
			holder.remark = (TextView) view.findViewById(R.id.remark);
			holder.buttonA = (TextView) view.findViewById(R.id.buttonA);
			view.setTag(holder);
		}else{
			holder = (OrderItemHolder) view.getTag();
		}
		
		String imageUrl = ((OrderItem)(((OrderGroup)groups.get(groupPosition)).getItems().get(childPosition))).getImageUrl();
			
		holder.image.setTag(imageUrl);
		ImageLoader2.getInstance().load(imageUrl, holder.image);
		
		//从对象中获取名称、价格和数量数据，并且显示到对应的TextView控件上去
		String title = ((OrderItem)(((OrderGroup)groups.get(groupPosition)).getItems().get(childPosition))).getName();
		String price = ((OrderItem)(((OrderGroup)groups.get(groupPosition)).getItems().get(childPosition))).getPrice();
		String count = ((OrderItem)(((OrderGroup)groups.get(groupPosition)).getItems().get(childPosition))).getCount();
		
		holder.title.setText(title);
		
		String desc = ((OrderItem)(((OrderGroup)groups.get(groupPosition)).getItems().get(childPosition))).getDescription();
		String rem = ((OrderGroup)groups.get(groupPosition)).getRemark();
		if(desc == null || " ".equals(desc) ){
		  holder.description.setText("商品描述"+"：暂无描述");
		}else{
		  holder.description.setText("商品描述"+desc);}
		
		if(rem == null || " ".equals(rem) ){
		  holder.remark.setText("买家留言"+"：暂无留言");
		}else{
		  holder.remark.setText("买家留言"+rem);}
		
		holder.price.setText("￥"+price);
		holder.count.setText("数量："+count+"件");
		
		if(isLastChild){
			holder.summaryLayout.setVisibility(View.VISIBLE);
			int itemCount = ((OrderGroup)groups.get(groupPosition)).getItems().size();
			holder.categoryCount.setText("订单类别个数："+"   x" + itemCount);
			double sumPrice = 0.0D;
			for(int j=0; j< itemCount; j++){
				String sprice = ((OrderItem)(((OrderGroup)groups.get(groupPosition)).getItems().get(j))).getPrice();
				String scount = ((OrderItem)(((OrderGroup)groups.get(groupPosition)).getItems().get(j))).getCount();
				sumPrice = AppUtils.add2(sumPrice,AppUtils.multiply2(Double.parseDouble(sprice), Double.parseDouble(scount)));
			}
			holder.total.setText("商品总价："+"￥"+sumPrice+"(注意：不包含运费)");
		
		}else{
			holder.summaryLayout.setVisibility(View.GONE);
		}
		return(view);
	}
	
	
	/**
	 * Binds mode 2 rows with status 4 or 5 using oi_layout9. buttonA is looked up but gets no
	 * listener.
	 */
	private View bindChildViewAltReview(int groupPosition, int childPosition, boolean isLastChild, View convertView){
		View view = convertView;
		OrderItemHolder holder;
		
		//判断是否关联一个newview实例
		if(view == null)
		{
			//把布局文件转换成视图对象
			
			view = inflater.inflate(R.layout.oi_layout9, null);
			holder = new OrderItemHolder(this);
			holder.title = (TextView) view.findViewById(R.id.orderTitle);
			holder.image = (ImageView) view.findViewById(R.id.orderImage);
			holder.count = (TextView) view.findViewById(R.id.count);
			holder.price = (TextView) view.findViewById(R.id.price);
			holder.summaryLayout = (RelativeLayout) view.findViewById(R.id.summaryLayout);
			holder.total = (TextView) view.findViewById(R.id.totalText);
			holder.remark = (TextView) view.findViewById(R.id.remark);
			holder.description = (TextView) view.findViewById(R.id.orderDescription);
			holder.categoryCount = (TextView) view.findViewById(R.id.categoryCount);
			holder.buttonA = (TextView) view.findViewById(R.id.buttonA);
			view.setTag(holder);
		}else{
			holder = (OrderItemHolder) view.getTag();
		}
		
		String imageUrl = ((OrderItem)(((OrderGroup)groups.get(groupPosition)).getItems().get(childPosition))).getImageUrl();
			
		holder.image.setTag(imageUrl);
		ImageLoader2.getInstance().load(imageUrl, holder.image);
		
		//从对象中获取名称、价格和数量数据，并且显示到对应的TextView控件上去
		String title = ((OrderItem)(((OrderGroup)groups.get(groupPosition)).getItems().get(childPosition))).getName();
		String price = ((OrderItem)(((OrderGroup)groups.get(groupPosition)).getItems().get(childPosition))).getPrice();
		String count = ((OrderItem)(((OrderGroup)groups.get(groupPosition)).getItems().get(childPosition))).getCount();
		
		String desc = ((OrderItem)(((OrderGroup)groups.get(groupPosition)).getItems().get(childPosition))).getDescription();
		String rem = ((OrderGroup)groups.get(groupPosition)).getRemark();
		if(desc == null || " ".equals(desc) ){
		  holder.description.setText("商品描述"+"：暂无描述");
		}else{
		  holder.description.setText("商品描述"+desc);}
		
		if(rem == null || " ".equals(rem) ){
		  holder.remark.setText("买家留言"+"：暂无留言");
		}else{
		  holder.remark.setText("买家留言"+rem);}
		
		// The title is set after the description and remark here. Each setText targets a separate
		// view, so the order does not change the result.
		holder.title.setText(title);
		holder.price.setText("￥"+price);
		holder.count.setText("数量："+count+"件");
		
		if(isLastChild){
			holder.summaryLayout.setVisibility(View.VISIBLE);
			int itemCount = ((OrderGroup)groups.get(groupPosition)).getItems().size();
			holder.categoryCount.setText("订单类别个数："+"   x" + itemCount);
			double sumPrice = 0.0D;
			for(int j=0; j< itemCount; j++){
				String sprice = ((OrderItem)(((OrderGroup)groups.get(groupPosition)).getItems().get(j))).getPrice();
				String scount = ((OrderItem)(((OrderGroup)groups.get(groupPosition)).getItems().get(j))).getCount();
				sumPrice = AppUtils.add2(sumPrice,AppUtils.multiply2(Double.parseDouble(sprice), Double.parseDouble(scount)));
			}
			holder.total.setText("商品总价："+"￥"+sumPrice+"(注意：不包含运费)");
		}else{
			holder.summaryLayout.setVisibility(View.GONE);
		}
		return(view);
	}

}
