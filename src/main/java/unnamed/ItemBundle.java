/*
 * Serializable group of OrderItem objects with a count, a name and a note, which toBytes turns
 * into a byte array for storage. Several accessors are aliases: getShopName reads name,
 * getCurMoney reads note, setRemark writes header and getType reads position.
 * PlatformDbHelper.saveItems joins the toBytes output of each bundle, and loadItems reads it back
 * field by field, so the write order here and the read order there must stay the same.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.Serializable;
import java.util.ArrayList;

public class ItemBundle implements Serializable {
	int kind;
	int position;
	int count;
	int total;
	String name;
	String header;
	String note;
	ArrayList<OrderItem> items;
	
	/**
	 * kind, position, total, header and note keep their defaults of 0 or null with this
	 * constructor.
	 */
	public ItemBundle(int count, String name, ArrayList items) {
		this.count = count;
		this.name = name;
		this.items = items;
	}
	
	public ItemBundle(int count, String name, ArrayList items, String note) {
		this.count = count;
		this.name = name;
		this.items = items;
		this.note = note;
	}

	public String getHeader() {
		return header;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public void setHeader(String header) {
		this.header = header;
	}

	public String getNote() {
		return note;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	public int getPosition() {
		return position;
	}

	public void setKind(int kind) {
		this.kind = kind;
	}

	public int getCount() {
		return count;
	}

	public int getTotal() {
		return total;
	}

	public ArrayList<OrderItem> getItems() {
		return items;
	}
	
	public String getName() {
		return name;
	}

	public String getShopName() {
		return name;
	}

	/** The freight. */
	public String getCurMoney() {
		return note;
	}

	/** The buyer's message, sent with the order. */
	public void setRemark(String remark) {
		this.header = remark;
	}

	/** 1 when the order comes from the cart. */
	public int getType() {
		return position;
	}
	
	/**
	 * Layout: kind, count, name, freight, item count, then per item id, name, barcode, price, image
	 * url, spec, spec id and price type; a missing string is written empty.
	 */
	public byte[] toBytes() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		DataOutputStream dos = new DataOutputStream(baos);
		byte[] bytes = null;
		int index = 0;
		try {
			dos.writeInt(kind);
			dos.writeInt(count);
			dos.writeUTF(OrderItem.text(name));
			dos.writeUTF(OrderItem.text(note));
			// If items is null, size() throws here, the empty catch swallows it and the method
			// returns null instead of throwing.
			int len = items.size();
			dos.writeInt(len);
			for (index = 0; index < len; index++) {
				dos.writeInt(((OrderItem)items.get(index)).getId());
				dos.writeUTF(((OrderItem)items.get(index)).getName());
				dos.writeUTF(OrderItem.text(((OrderItem)items.get(index)).getBarcode()));
				dos.writeUTF(OrderItem.text(((OrderItem)items.get(index)).getPrice()));
				dos.writeUTF(OrderItem.text(((OrderItem)items.get(index)).getImageUrl()));
				dos.writeUTF(OrderItem.text(((OrderItem)items.get(index)).getSpec()));
				dos.writeUTF(OrderItem.text(((OrderItem)items.get(index)).getAttributeId()));
				dos.writeUTF(OrderItem.text(((OrderItem)items.get(index)).getPriceType()));
			}
			// The array is taken only after every field is written, so any exception above leaves
			// bytes null.
			bytes = baos.toByteArray();
		} catch (Exception e) { }
		return bytes;
	}
}
