/*
 * Holds route result lists and a destination. The list setters clear and refill the same owned
 * lists, so a list obtained from getItems sees later changes, and null input leaves the list
 * empty. setDestination stores a copy and ignores null.
 */
package unnamed;

import java.util.ArrayList;

/**
 * route result
 */
public class RouteResult extends BaseResult{

	private  ArrayList items = new ArrayList();
	private ArrayList otherItems = new ArrayList();
	private PoiItem destination = new PoiItem();

	public ArrayList getItems() {
		return items;
	}

	public void setDestination(PoiItem item) {
		if (item != null) {
			this.destination = new PoiItem();
			this.destination.copy(item);
		}
	}

	public void setItems(ArrayList resultItems) {
		this.items.clear();
		if (resultItems != null) {
			this.items.addAll(resultItems);
		}
	}

	public void setOtherItems(ArrayList otherResultItems) {
		this.otherItems.clear();
		if (otherResultItems != null) {
			this.otherItems.addAll(otherResultItems);
		}
	}
}
