/*
 * Holds one shipment's order number, order count, waybill number and carrier. The fields are set
 * through setters and read by LogisticsInfoHandler to fill the logistics screen.
 */
package unnamed;

import com.norlevik.activity.ViewLogisticsActivity;

public class LogisticsInfo
{
	final ViewLogisticsActivity activity;
	
	public LogisticsInfo(ViewLogisticsActivity activity)
	{
		this.activity=activity;
	}
	
	/**
	 * All four fields are null until they are set. The handler joins them into text, so any unset
	 * field shows as "null".
	 */
	String orderNo,orderCount,waybillNo,company;
	
	public String getOrderNo()
	{
		return orderNo;
	}
	
	public void setOrderNo(String orderNo)
	{
		this.orderNo=orderNo;
	}
	
	public String getOrderCount()
	{
		return orderCount;
	}
	
	public void setOrderCount(String orderCount)
	{
		this.orderCount=orderCount;
	}
	
	public String getWaybillNo()
	{
		return waybillNo;
	}
	
	public void setWaybillNo(String waybillNo)
	{
		this.waybillNo=waybillNo;
	}
	
	public String getCompany()
	{
		return company;
	}
	
	public void setCompany(String company)
	{
		this.company=company;
	}
}
