/*
 * Serializable list of locally stored order summaries. Each LocalOrderInfo keeps the order number
 * and price, outbound and return flight details, vendor and order-number lists, and contact data.
 * The phone and the phone prefix are held only in encoded form: setters pass the bytes through
 * Goblin.ea and getters pass them back through Goblin.da. For that reason the private fields must
 * be written only through those setters.
 */
package com.lantalio.data.bean.otalist;

import android.text.TextUtils;

import com.lantalio.data.bean.FInfos;
import com.lantalio.data.bean.FlightInfo;
import com.lantalio.data.bean.result.FlightOrderDetailResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import qunar.lego.utils.Goblin;
import com.lantalio.data.bean.result.FlightOrderDetailResult$OrderNo;
import com.lantalio.data.bean.result.FlightOrderDetailResult$VendorNew;

public class FlightNewLocalOrderInfoList implements Serializable{
    private static final long serialVersionUID = 1L;
    public ArrayList<LocalOrderInfo> orders;
 
    public static class LocalOrderInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    public String orderNo = "";
    public String orderPrice = "";
    
    public String localOldGoDate;
	public String localOldGoFlightNo;
	public String localOldGoCity;
	public String localOldGoAirPort;
	public String localOldBackDate;
	public String localOldBackFlightNo;
	public String localOldBackCity;
	public String localOldBackAirPort;
	
	/**
	 * refer starts at 1 and flightType at 0 unless incoming data sets them.
	 */
	public int refer = 1;
	public String moneyCode;
	public int orderType;
	public Locale langLocale;
	public String domain ;
    public boolean collapsible;
    public boolean canShare;

    public String orderTime = "";
    public String orderAgent = "";
    public String extparams;
    public List<String> goTransNotice;
    public List<String> backTransNotice;
    public int otaType;
    public ArrayList<FlightInfo> goOrderDetailList;// 详情里面使用的机票信息
    public ArrayList<FlightInfo> backOrderDetailList;// 详情里面使用的机票信息
    
    /**
     * 是否分享单
     */
    public boolean shareOrder;
    
    public FInfos.OptimizeInfo  goOptimizeInfo;
    public FInfos.OptimizeInfo backOptimizeInfo;
    
    public List<FlightOrderDetailResult$VendorNew> vendorList; 
    public List<FlightOrderDetailResult$OrderNo> orderNoList;
    public int flightType = 0;
   
    private String phone = "";
    
    /**
     * Both getBytes and new String use the platform default charset, so the value round-trips only
     * under the same charset that setPhone used.
     */
    public String getPhone(){
        return new String(Goblin.da(phone.getBytes()));
    }

    public void setPhone(String phone) {
    	// A null argument is ignored and the previously stored phone is kept.
    	if(phone != null){
            this.phone = new String(Goblin.ea(phone.getBytes()));
    	}
        
    }
    
    /**
     * 是否预授权
     */
    public boolean isPreauth;

    public String getContactPrenum() {
            // An empty or null stored prefix short-circuits to "" without decoding.
            return TextUtils.isEmpty(contactPrenum) ? "" : new String(Goblin.da(contactPrenum.getBytes()));
    }
    
    public void setContactPrenum(String prenum) {
    	// An empty or null prefix is replaced by "86" before encoding.
    	if(TextUtils.isEmpty(prenum)) {
    		prenum = "86";
    	}
    	this.contactPrenum = new String(Goblin.ea(prenum.getBytes()));
    }

	private String contactPrenum;
    public String contact = "";
    public String wrapperId;
    public String probability;
}
}
