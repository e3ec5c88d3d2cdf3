/*
 * Response model for an order list, read into nested public-field holders. The result's data wraps
 * a FlightOrderListData, which holds FlightOrderItems; each item holds FlightOrders with their
 * FlightInfo legs and OrderInfoAction buttons. The outer accessors reach through
 * data.orderListData. getOrderList and getTotalCount tolerate missing levels.
 * getOrderListDataStruct and getOrderListWithoutCheck dereference directly, so they need data and
 * orderListData to be non-null.
 */
package com.lantalio.bean.result;

import com.alibaba.fastjson.annotation.JSONField;
import com.lantalio.bean.FlightInfo;
import com.lantalio.bean.base.BaseData;
import com.lantalio.bean.base.BaseResult;
import com.lantalio.tools.ArrayUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderListResult extends BaseResult {
    public static final String TAG = "FlightOrderListResult";
    private static final long serialVersionUID = 1L;
    /**
     * Null when the response carried no data, which is the case the checked getters below turn
     * into null or -1.
     */
    public OrderListDataStruct data;

    public static class FlightOrder implements java.io.Serializable {
        private static final long serialVersionUID = 1L;
        public String vendorTel; // 航司电话
        public boolean canShare;
        public String orderNo;
        public int otaType;
        public boolean isLocalOrder;
        public String host;
        public int orderStatus;
        public int orderStatusColor;
        public String orderId;
        public boolean isPreauth;
        public String preauthStatus;
        public String preauthStatusStr;
        public String preauthStatusColor;
        public String probability;
        public String orderStatusStr;
        public ArrayList<FlightInfo> arrinfo;
        public ArrayList<FlightInfo> dptinfo;
        public String flightType;
        public String vendorName;// 航司名称
        public String orderStatusNote;
        public int orderStatusNoteColor;
        public String orderPrice;
        public String convertPrice;
        public String contactName;// 联系人名字
        public String title;
        public String mobile;
        public String orderTime;
        public String currencyCode;
        public boolean isFuzzyFlight;// isFuzzyFlight是否为模糊退改签航班
        public boolean shareOrder; // 是否是代订
        public String moneyTypeView;
        public String extparams; // extparams订单扩展字段
        public String refundBtnText;
        public String wrapperId;
        public List<OrderInfoAction> orderActions;
        public String flightTypeDesc;
        public String mob;
    }

    /**
     * One button for an order: a name, a parameter, a type, and three int colors for the
     * background and for the name text in normal and pressed states.
     */
    public static class OrderInfoAction implements java.io.Serializable {
        public String actionName;
        public String actionParam;
        public int actionType;
        public int btnBackgroundColor;
        public int nameNormalColor;
        public int namePressedColor;
    }

    public static class FlightOrderItem implements java.io.Serializable {
        private static final long serialVersionUID = 1L;
        public int orderType;
        public ArrayList<FlightOrder> orders;

        /**
         * Returns the first order of the item. It returns null when orders is empty by
         * ArrayUtils.isEmpty or its first slot is null. Later orders in the list are never reached
         * through this method.
         */
        public FlightOrder getFlightOrder() {
            if (!ArrayUtils.isEmpty(orders)
                    && orders.get(0) != null) {
                return orders.get(0);
            } else {
                return null;
            }

        }
    }

    public static class Tips implements java.io.Serializable {
        private static final long serialVersionUID = 1L;
        public String title;
        public String logo;
        public String content;
    }

    public static class FlightOrderListData implements java.io.Serializable {
        private static final long serialVersionUID = 1L;
        public ArrayList<FlightOrderItem> orderList;
        public int totalCount;
        public String unAcpShareOrderNum; // 待确认机票订单数
        public boolean empty;

        /**
         * Starts as an empty list, so readers get an empty list rather than null when no tips are
         * set, unless deserialization assigns another value.
         */
        public ArrayList<Tips> tips = new ArrayList<Tips>(0);

        public String topTips;// 顶部提示
        public String strongTip;// 强提示
    }

    public static class OrderListDataStruct extends BaseData {
        public FlightOrderListData orderListData;
    }

    /**
     * Marked serialize and deserialize false so fastjson does not treat this getter as a JSON
     * property. It throws NullPointerException when data is null.
     */
    @JSONField(serialize = false, deserialize = false)
    public FlightOrderListData getOrderListDataStruct() {
        return data.orderListData;
    }

    public ArrayList<FlightOrderItem> getOrderList() {
        // A null data, a null orderListData and an empty list by ArrayUtils.isEmpty all yield
        // null. Callers then test one null instead of three cases.
        if (data == null || data.orderListData == null
                || ArrayUtils.isEmpty(data.orderListData.orderList)) {
            return null;
        }

        return data.orderListData.orderList;
    }

    /**
     * @Title: getTotalCount
     * @Description: 获取订单总数
     * @return: int
     */
    public int getTotalCount() {
        // Returns -1 for a response with no data, which keeps it apart from a real count of 0.
        if (data == null || data.orderListData == null) {
            return -1;
        }
        return data.orderListData.totalCount;
    }

    /**
     * @Title: getOrderListWithoutCheck
     * @Description: 获取订单列表，不做非空检查
     * @return: ArrayList<FlightOrderItem>
     */
    public ArrayList<FlightOrderItem> getOrderListWithoutCheck() {
        return data.orderListData.orderList;
    }

}
