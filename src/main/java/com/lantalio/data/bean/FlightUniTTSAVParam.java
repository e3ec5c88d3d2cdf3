/*
 * Request parameters for a single quote query. They carry a vendor, the FInfos segments to quote,
 * channel strings, a platform defaulting to "1", price type, key, an autofill flag, a source value
 * and an image size. The constructor copies the current user's name and uuid from UserManager when
 * the object is created.
 */
package com.lantalio.data.bean;

import com.lantalio.utils.UserManager;

import java.util.List;

/**
 * 单查询接口请求参数
 * 
 */
public class FlightUniTTSAVParam extends FlightCommonParam {
    private static final long serialVersionUID = 1L;

    public Vendor vendor;
    public String feedLog;
    /** 请求报价列表的航段 */
    public List<FInfos> finfos;
    /** 渠道流程信息 */
    public String extparams;
    public String extInfo;

    public boolean isInter;
    
    public String platform = "1";
    
    public String uname;
    public String uuid;
    
    public int priceType;
    public String key;
    /**
     * 是否要自动填充表单
     */
    public boolean needAutoFillForm;
    
    public int ttsSource;

    /** 图片尺寸 */
    public String imgsize;

    /**
     * Calls UserManager.getInstance before each static getter, then stores the user name and uuid.
     * The values are those current at construction and do not follow later user changes.
     */
    public FlightUniTTSAVParam() {
    	UserManager.getInstance();
    	uname = UserManager.getUserName();
    	UserManager.getInstance();
    	uuid = UserManager.getUserUuid();
    }
}
