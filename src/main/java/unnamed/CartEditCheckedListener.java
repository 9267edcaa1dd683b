/*
 * Switches the cart between edit and normal mode for every group in the shared AppUtils.typeItems
 * list, then asks the activity's handler to redraw the list.
 */
package unnamed;

import android.widget.CompoundButton;

import com.norlevik.activity.ShoppingCartActivity;

public class CartEditCheckedListener implements CompoundButton.OnCheckedChangeListener
{
	final ShoppingCartActivity activity;
	
	public CartEditCheckedListener(ShoppingCartActivity activity)
	{
		this.activity=activity;
	}
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
	{
		// Checked sets every group flag and item mode to 1 and labels the box "完成". Unchecked puts
		// both back to 0 and labels it "管理".
		if(isChecked)
		{
			activity.selectAllBox.setText("完成");
			
			// Each group is an ItemBundle whose items are OrderItem entries. Both levels are
			// written so that group state and row state stay in step.
			int groupCount=AppUtils.typeItems.size();
			for(int i=0;i<groupCount;i++)
			{
				((ItemBundle)(AppUtils.typeItems.get(i))).setTotal(1);
				int childCount=((ItemBundle)(AppUtils.typeItems.get(i))).getItems().size();
				for(int j=0;j<childCount;j++)						
					((OrderItem)(((ItemBundle)(AppUtils.typeItems.get(i))).getItems().get(j))).setMode(1);										
			}			
		}
		else
		{
			activity.selectAllBox.setText("管理");
			
			int groupCount=AppUtils.typeItems.size();
			for(int i=0;i<groupCount;i++)
			{
				((ItemBundle)(AppUtils.typeItems.get(i))).setTotal(0);
				int childCount=((ItemBundle)(AppUtils.typeItems.get(i))).getItems().size();
				for(int j=0;j<childCount;j++)						
					((OrderItem)(((ItemBundle)(AppUtils.typeItems.get(i))).getItems().get(j))).setMode(0);										
			}
		}
		// Message 0 reaches the cart's handler, which calls notifyDataSetChanged so the new modes
		// show on screen.
		activity.handler.sendEmptyMessage(0);
	}
}
