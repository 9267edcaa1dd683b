/*
 * Stores binary blobs in one SQLite table, data(id, data), and uses it for two kinds of record:
 * one PlatformRecord under the fixed id 1 and ItemBundle lists under a caller-given id. Saves
 * write objects with DataOutputStream, then upsert by calling exists and choosing updateData or
 * insertData. Loads read the blob back and rebuild objects into the shared static fields
 * AppUtils.locationInfo and AppUtils.typeItems. Both database handles are opened in the
 * constructor and closed together by close, so no other method may be called after close.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class PlatformDbHelper extends SQLiteOpenHelper {
	private SQLiteDatabase writeDb = null;
	private SQLiteDatabase readDb = null;

	public PlatformDbHelper(Context context) {
		// Schema version 1; onUpgrade is empty, so raising the version would leave the existing
		// table as it is.
		super(context, "PLATFORM.db", null, 1);
		// Opening a handle runs onCreate on first use, so the table exists before any query below
		// runs.
		writeDb = getWritableDatabase();
		readDb = getReadableDatabase();
	}
	
	/**
	 * Reads the id 1 blob in the order PlatformRecord.toBytes writes it (an int, then three UTF
	 * strings). If the row is missing or the bytes end early, the EOFException is caught and
	 * AppUtils.locationInfo keeps its old value.
	 */
	public void loadRecord() {
		if (exists(1)) {
			byte[] bytes = readData(1);
			if (bytes != null) {
				ByteArrayInputStream byteIn = new ByteArrayInputStream(bytes);
				DataInputStream dataIn = new DataInputStream(byteIn);
				try {
					int code = dataIn.readInt();
					String name = dataIn.readUTF();
					String token = dataIn.readUTF();
					String url = dataIn.readUTF();
					AppUtils.locationInfo = new PlatformRecord(code, name, token, url);
				} catch (IOException e) {
					e.printStackTrace();
				} finally {
					AppUtils.closeQuietly(dataIn);
					AppUtils.closeQuietly(byteIn);
				}
			}
		}
	}
	
	public void deleteById(int id) {
		String where = "id = ?";
		String[] whereValue = {id + ""};
		writeDb.delete("data", where, whereValue);
	}
	
	/**
	 * Writes the bundle count, then each bundle's toBytes output back to back with no length
	 * prefix, so loadItems has to read every field of one bundle to find where the next begins.
	 * Each element must be an ItemBundle.
	 */
	public void saveItems(int id, ArrayList items) {
		byte[] bytes = null;
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		DataOutputStream dos = new DataOutputStream(baos);
		int index = -1;
		int len = items.size();
		try {
			dos.writeInt(len);
			for (index = 0; index < len; index++) {
				byte[] block = ((ItemBundle)items.get(index)).toBytes();
				dos.write(block);
			}
			bytes = baos.toByteArray();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			AppUtils.closeQuietly(dos);
			AppUtils.closeQuietly(baos);
		}
		// Upsert: update when a row with this id exists, otherwise insert; bytes is null here if
		// writing failed.
		if (exists(id))
			updateData(id, bytes);
		else
			insertData(id, bytes);
	}

	/**
	 * Because id is the primary key, insert returns -1 instead of replacing a row whose id already
	 * exists, which is why the save methods call exists first.
	 */
	public void insertData(int id, byte[] value) {
		ContentValues values = new ContentValues();
		values.put("id", id);
		values.put("data", value);
		writeDb.insert("data", null, values);
	}
	
	/**
	 * Stores the record bytes under id 1, the same id that loadRecord and deleteRecord use; saving
	 * items under id 1 would overwrite it.
	 */
	public void saveRecord(PlatformRecord record) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		DataOutputStream dos = new DataOutputStream(baos);
		byte[] bytes = null;
		try {
			dos.write(record.toBytes());
			bytes = baos.toByteArray();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			AppUtils.closeQuietly(dos);
			AppUtils.closeQuietly(baos);
		}
		if (exists(1))
			updateData(1, bytes);
		else
			insertData(1, bytes);
	}
	
	public void deleteRecord() {
		if (exists(1))
			deleteById(1);
	}

	/**
	 * Overwrites the blob of the row whose id matches; if no row has this id, no row changes.
	 */
	public void updateData(int id, byte[] value) {
		String where = "id = ?";
		String[] whereValue = {id + ""};
		ContentValues values = new ContentValues();
		values.put("id", id);
		values.put("data", value);
		writeDb.update("data", values, where, whereValue);
	}

	/**
	 * Returns the blob of the first matching row, or null when no row has this id.
	 */
	public byte[] readData(int id) {
		String where = "id = ?";
		String[] whereValue = {id + ""};
		Cursor cursor = readDb.query("data", null, where, whereValue, null, null, null);
		cursor.moveToFirst();
		byte[] bytes = null;
		int size = cursor.getCount();
		if (size > 0) {
			int index = cursor.getColumnIndex("data");
			bytes = cursor.getBlob(index);
		}
		cursor.close();
		return bytes;
	}
	
	/**
	 * True when at least one row has this id.
	 */
	public boolean exists(int index) {
		String where = "id = ?";
		String[] whereValue = {index + ""};
		Cursor cursor = readDb.query("data", null, where, whereValue, null, null, null);
		cursor.moveToFirst();
		boolean yes = cursor.getCount() > 0;
		cursor.close();
		return yes;
	}
	
	@Override
	public void close() {
		// Closes both handles opened in the constructor; the query and save methods fail if called
		// after this.
		readDb.close();
		writeDb.close();
	}
	
	public void loadItems(int id) {
		// The list is cleared first, so a missing row leaves it empty, and a blob that ends early
		// leaves only the bundles read before the error.
		AppUtils.typeItems.clear();
		if (exists(id)) {
			byte[] bytes = readData(id);
			if (bytes != null) {
				ByteArrayInputStream byteIn = new ByteArrayInputStream(bytes);
				DataInputStream dataIn = new DataInputStream(byteIn);
				int index = -1;
				ItemBundle bundle;
				try {
					int bundleCount = dataIn.readInt();
					for (int bundleIndex = 0; bundleIndex < bundleCount; bundleIndex++) {
						// Reads one bundle in the field order that ItemBundle.toBytes writes it.
						int kind = dataIn.readInt();
						int count = dataIn.readInt();
						String name = dataIn.readUTF();
						String freight = dataIn.readUTF();
						int len = dataIn.readInt();
						ArrayList items = new ArrayList();
						for (index = 0; index < len; index++) {
							int itemId = dataIn.readInt();
							String productName = dataIn.readUTF();
							String barcode = dataIn.readUTF();
							String price = dataIn.readUTF();
							String imageUrl = dataIn.readUTF();
							String state = dataIn.readUTF();
							String specId = dataIn.readUTF();
							String priceType = dataIn.readUTF();
							// The arguments come in a different order from the reads: name, image
							// url, price, an empty string, barcode, then the sixth string, written
							// from getSpec and read here into state.
							OrderItem item = new OrderItem(productName, imageUrl, price, "", barcode, state);
							item.setId(itemId);
							// The values written from getAttributeId and getPriceType go back into
							// the attributeId and mianyi fields directly.
							item.attributeId = specId;
							item.mianyi = priceType;
							items.add(item);
						}
						bundle = new ItemBundle(count, name, items, freight);
						bundle.setKind(kind);
						// Every restored bundle gets position 1, the value getType returns.
						bundle.setPosition(1);
						AppUtils.typeItems.add(bundle);
					}
				} catch (IOException e) {
					e.printStackTrace();
				} finally {
					AppUtils.closeQuietly(dataIn);
					AppUtils.closeQuietly(byteIn);
				}
			}
		}
	}
	
	public void deleteIfExists(int id) {
		if (exists(id))
			deleteById(id);
	}
	
	@Override
	public void onCreate(SQLiteDatabase db) {
		// id is declared varchar, so the integer ids inserted are stored as text and the string
		// bind arguments in the queries match them; as primary key, each id holds one blob.
		db.execSQL("create table if not exists data(id varchar primary key,data BLOB)");
	}
	
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) { }
}
