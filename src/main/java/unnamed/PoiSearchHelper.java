/*
 * Wraps the native search control for category searches within a circle and for district lookups.
 * Most methods first fetch a search handle from the statistics manager by search type; a handle of
 * 0 means that search is unavailable, and the method stops early. searchByCatalog finds the
 * district that contains the centre point, converts it to a composite id, sends the query as a
 * Bundle and turns each result Bundle into a PoiItem appended to the caller's list. Lookups by id,
 * parent lookups, cancelQuery and the composite-id step use the type 1 handle.
 */
package unnamed;

import android.os.Bundle;

import com.baidu.navisdk.jni.nativeif.JNISearchControl;

import java.util.ArrayList;

public class PoiSearchHelper {
	private static final String TAG = PoiSearchHelper.class.getSimpleName();
	
	private JNISearchControl searchControl = null;
	private StatisticsManager handleManager = null;
	
	public PoiSearchHelper() {
		this.searchControl = new JNISearchControl();
		this.handleManager = StatisticsManager.getInstance();
	}
		
	/*
	 * searchByCatalog接口是空间搜接口，传入中心点，半径，返回结果;
	 * 该接口要求输入区县id。
	 */
	public int searchByCatalog(int catalogID,
			SearchRequest requestParam,
			int countPerTime, int searchType,
			ArrayList outputList) {
		
		// Return codes are -1 for a missing request or list, -2 for no centre, -3 for no handle,
		// -4 for a missing district or one not of type 2 or 3, and -5 for a failed native search.
		// Otherwise the result is the number of items appended.
		if (requestParam == null || outputList == null) {
			return -1;
		}
		
		if (requestParam.center == null) {
			return -2;
		}
				
		int handle = handleManager.getSearchHandle(searchType);
		AppLog.log(TAG, "spaceSearchByCatalog handle: " + handle);
		if (handle == 0) {
			return -3;
		}		
		
		//district为空，点查询没有district信息
		DistrictInfo district = getDistrictByPoint(requestParam.center, searchType);
		
		// Only district types 2 and 3 can become a composite id, so any other type is rejected.
		if (district == null || !(district.type == 2 || district.type == 3)) {
			return -4;
		}
		
		
		Bundle map = new Bundle();
		map.putInt("CatalogId", catalogID);
		//logic building 要使用组合id
		map.putInt("DistrictId", getCompDistrictId(district.id));
		map.putInt("HasCircle", 1);
		map.putInt("CenterX", requestParam.center.getLongitude());
		map.putInt("CenterY", requestParam.center.getLatitude());
		map.putInt("Radius", requestParam.radius);
		// Example: asking for 50 gives 20 when searchType is 1 and 50 otherwise, because other
		// types are capped at 100.
		int count = (searchType == 1)?Math.min(countPerTime, 20):Math.min(countPerTime, 100);
		map.putInt("PoiCount", count );
		
		ArrayList<Bundle> outList = new ArrayList<Bundle>();
		int retVal = searchControl.searchByCircle(handle, map, outList);
		AppLog.log(TAG, "searchByCircle() ret: " + retVal);
		AppLog.log(TAG, "outputList count: " + outList.size());
		
		if (retVal < 0) {
			return -5;
		} else {
			// count is reused for the result size. outputList is appended to, not cleared, so
			// earlier entries stay.
			count = outList.size();
			for (int i = 0; i < count; i++) {
				outputList.add(parsePoiInfo(outList.get(i)));
			}
			
			return count;
		}
	}
	
	
	//composite district id: parent id in the high 16 bits, own id in the low 16 bits
	public int getCompDistrictId(int inputDistrictId) {
		// Type 3 puts its type 2 parent's id in the high half and its own id in the low half,
		// while type 2 fills only the high half. Example: parent 18 and child 52 give 18*65536+52
		// = 1179700. A missing handle, district or parent gives 0.
		int textDistrictId = 0;

		int handle = handleManager.getSearchHandle(1);
		AppLog.log(TAG, "getCompDistrictId handle: " + handle);
		if (handle == 0 ) return textDistrictId;
		
		DistrictInfo district = getDistrictById(inputDistrictId);
		
		if (district != null) {
			if (district.type == 3) {
				DistrictInfo parentDistrict = getParentDistrict(district.id);
				if (parentDistrict != null && parentDistrict.type == 2) {
					textDistrictId = (parentDistrict.id << 16) & 0xFFFF0000;
					textDistrictId |= district.id & 0x0000FFFF;
				}
			} else if (district.type == 2) {
				textDistrictId = (district.id << 16) & 0xFFFF0000;
			}
			
			AppLog.log(TAG, "compDistrictId: " + textDistrictId);
		}
		
		return textDistrictId;
	}
	
	/**
	 * Example: "12_34_56" gives 12. A string without exactly three underscore-separated parts
	 * gives -2, null gives -1, and a non-numeric first part makes Integer.parseInt throw
	 * NumberFormatException.
	 */
	public int parseDistrictPrefix(String districtString) {
		if (districtString == null) {
			return -1;
		}
		
		String[] tokens = districtString.split("_");
		if (tokens.length != 3) {
			return -2;
		}
		
		return Integer.parseInt(tokens[0]);
	}
	
	public DistrictInfo getDistrictByPoint(GeoPoint centralPoint,
			int searchType) {
		if (centralPoint == null) {
			return null;
		}
		
		int handle = handleManager.getSearchHandle(searchType);
		AppLog.log(TAG, "getDistrictByPoint handle: " + handle);
		if (handle == 0) {
			return null;
		}
		
		Bundle input = new Bundle();
		input.putInt("CenterX", centralPoint.getLongitude());
		input.putInt("CenterY", centralPoint.getLatitude());
		
		Bundle result = new Bundle();
		int retVal = this.searchControl.getDistrictInfoByPoint(handle, input, result);
		// Any non-zero native status counts as failure and gives null.
		if (retVal != 0) {
			return null;
		}
		
		return parseDistrictInfo(result);
	}
	
	public boolean cancelQuery() {
		boolean ret = false;
		int handle = handleManager.getSearchHandle(1);
		AppLog.log(TAG, "cancelQuery handle: " + handle);
		if (handle != 0) {
			int retVal = this.searchControl.cancelQuery(handle);
			// This is true only when a type 1 handle exists and the native cancel returns 0.
			ret = (retVal == 0);
		}
		
		return ret;
	}
	
	public boolean isCreated(int searchType) {
		int handle = handleManager.getSearchHandle(searchType);
		AppLog.log(TAG, "isCreateSuccess handle: " + handle);
		return (handle != 0);
	}
	
	public DistrictInfo getParentDistrict(int childId) {
		DistrictInfo district = null;
		int handle = handleManager.getSearchHandle(1);
		AppLog.log(TAG, "getParentDistrict handle: " + handle);
		if (handle != 0) {
			Bundle result = new Bundle();
			int retVal = this.searchControl.getParentDistrict(handle, childId, result);
			if (retVal == 0) {
				district = parseDistrictInfo(result);
			}
		}
		
		return district;
	}
	
	public DistrictInfo getDistrictById(int id) {
		DistrictInfo district = null;
		int handle = handleManager.getSearchHandle(1);
		AppLog.log(TAG, "getDistrictById handle: " + handle);
		if (handle != 0) {
			Bundle result = new Bundle();
			int retVal = this.searchControl.getDistrictInfoById(handle, id, result);
			if (retVal == 0) {
				district = parseDistrictInfo(result);
			}
		}
		
		return district;
	}
	
	/**
	 * Absent keys fall back to defaults: type -1, id 0, and Integer.MIN_VALUE for each centre
	 * coordinate, which still builds a GeoPoint.
	 */
	private DistrictInfo parseDistrictInfo(Bundle info) {
		if (info == null) {
			return null;
		}
		
		DistrictInfo district = new DistrictInfo();
		district.type = info.getInt("Type", -1);
		district.id = info.getInt("Id", 0);
		district.name = info.getString("Name");
		int centerX = info.getInt("CenterX", Integer.MIN_VALUE);
		int centerY = info.getInt("CenterY", Integer.MIN_VALUE);
		district.center = new GeoPoint(centerX, centerY);
		district.childCount = info.getInt("ChildCount", 0);

		return district;
	}
	
	private PoiItem parsePoiInfo(Bundle info) {
		if (info == null) {
			return null;
		}
		
		PoiItem item = new PoiItem();
		
		item.name = StringUtils.normalize(info.getString("Name"));
		item.address = StringUtils.normalize(info.getString("Address"));
		item.phone = info.getString("Phone");
		int guideLongitude = info.getInt("GuideLongitude", Integer.MIN_VALUE);
		int guideLatitude = info.getInt("GuideLatitude", Integer.MIN_VALUE);
		item.guidePoint = new GeoPoint(guideLongitude, guideLatitude);
		
		int viewLongitude = info.getInt("ViewLongitude", Integer.MIN_VALUE);
		int viewLatitude = info.getInt("ViewLatitude", Integer.MIN_VALUE);
		item.viewPoint = new GeoPoint(viewLongitude, viewLatitude);
		
		item.districtId = info.getInt("DistrictId", 0);
		item.type = info.getInt("Type", 0);
		item.streetId = info.getString("StreetId");
		// An empty street id becomes null, so null covers both absent and empty.
		if (item.streetId != null) {
			if (item.streetId.length() <= 0) {
				item.streetId = null;
			}
		}
		item.id = info.getInt("Id", 0);
		return item;
	}
	
}
