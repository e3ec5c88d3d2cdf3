/*
 * Order submission payload extending BaseParam: flight type, contact, passengers, mailing details,
 * the flights and vendor data being booked, keys tying it to an earlier query, verification
 * strings, payer and currency details, and user identity. Nested lists are held by reference, and
 * primitive flags and counts default to false or 0 when not set.
 */
package com.lantalio.bean.request;

import com.alibaba.fastjson.annotation.JSONField;
import com.lantalio.bean.Contact;
import com.lantalio.bean.FInfos;
import com.lantalio.bean.base.BaseParam;
import com.lantalio.bean.booking.Passenger;
import com.lantalio.bean.result.BookingResult$VendorInfo;

import java.util.List;

public class OrderSubmitParam extends BaseParam {
    public static final String TAG = "OrderSubmitParam";
    private static final long serialVersionUID = 1L;

    /**
     * 航班类型
     */
    public int flightType;

    /**
     * 联系人
     */
    @JSONField
    public Contact contact;

    public List<Passenger> passengers;

    /**
     * 邮寄信息
     */
    public OrderSubmitParam$Express express;


    /**
     * 此次订单涉及的机票信息
     */
    public List<FInfos> flightInfo;

    /**
     * 第三方请求参数
     */
    public List<BookingResult$VendorInfo> vendor;

    /**
     * 该约定对象id
     */
    public String contentKey;
    public String queryKey;

    /**
     * 验证码
     */
    public String vcode;

    /**
     * 订单中想要忽略的属性
     */
    public List<String> ignoreParam;


    /**
     * 通过验证的校验串
     */
    public String verifySerial;

    /**
     * 验证码的校验串
     */
    public String checkcode;

    public String extparams;

    public String currencyCode;

    public String imgsize;
    public int ticketType;

    public String payerName;

    public String payerCardno;

    public String ttsSource;
    public boolean abandonIns;
    public boolean confirmNoCheck;

    public int oneBillType;

    public boolean isSelFromContactList;
    public boolean isSelFromPassengerList;

    /**
     * 单人份补贴
     */
    public int singlePersonSupplement;

    public String remark;
    
    public String uuid;
    
    public String userid;
    public String uname;
}
