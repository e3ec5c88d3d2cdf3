/*
 * Passenger record for booking. It holds names, gender, birthday, certificate data, nationality
 * and per-passenger price fields, and derives an age category from a birthday and the outbound
 * departure date. initAgeType takes the birthday from the NI certificate number when cardType is
 * NI and from the birthday field otherwise, gets a category from PassengerUtils, refreshes isMan,
 * and then maps the category onto ageType and isChild. setCardno stores the card number as
 * transformed by Goblin.ea, and getCardno returns it passed back through Goblin.da.
 */
package com.lantalio.bean.booking;

import android.text.TextUtils;

import com.lantalio.bean.CardIssuePlace;
import com.lantalio.bean.Cert;
import com.lantalio.bean.base.BaseData;
import com.lantalio.bean.result.FlightOrderDetailResult;
import com.lantalio.tools.DateTimeUtils;
import com.lantalio.util.IPassenger;
import com.lantalio.util.PassengerUtils;

import java.util.ArrayList;
import java.util.List;

import qunar.lego.utils.Goblin;

/**
 * 乘机人
 * 
 */
public class Passenger extends BaseData implements IPassenger, Cloneable
{

    /**
     * The initAgeType switch reads these categories. It folds AGE_UNKNOWN into ADULT and
     * BABY_LOW_14DAY into BABY, so ageType ends as ADULT, CHILD or BABY, or as any other value it
     * already held when the switch takes the default branch.
     */
    public static final int AGE_UNKNOWN = -1;

    public static final int ADULT = 0;

    public static final int CHILD = 1;

    public static final int BABY = 2;

    public static final int BABY_LOW_14DAY = 3; // 儿童低于14天

    public int ageType;

    public String ageTypeDesc;

    public String id;

    public String name;

    public String midName;

    public String firstName;

    public String lastName;

    public int gender;

    public String birthday;

    public String cardTypeDesc;

    public String cardType;

    public String cardInvalidDay;

    
    public boolean isChecked;
    /**
     * 证件日期
     */
    public String invalidday;

    private String cardno;
    
    public boolean isChild2Man = false;//儿童在选常旅为成人时，标识年龄修改
    public int insuranceCount; //儿童携带成人保险数量

    public FlightOrderDetailResult.CardnoObj cardnoObj; // 证件号对象
    
    public List<CardIssuePlace> cardIssuePlace;//所有的签发地点
    public String cardlssuePlace2Code; //签发地点2Code
    public String cardlssuePlaceName; //签发地点Name
    public String nationality2Code; //国籍2Code
    public String nationalityName;	//国籍Name
    public int  bx = -1;
    /**
     * A new passenger starts as gender 1, which isMale reports as male, and as not a child.
     */
    public Passenger()
    {
        this.gender = 1;
        this.isChild = false;
    }

    public boolean isChild;

    public boolean isMan; //此乘机人是否为成人并且没有使用舱位保险儿童保险

    /**
     * 是否男
     * 
     * @return true：男，false：女
     */
    public boolean isMale()
    {
        return 1 == this.gender;
    }

    public int priceType;// （ADULT：0，CHILD：1，BABY：2）

    public String totalPrice;

    public String totalForeginPrice;

    public String tax;

    public ArrayList<Cert> certs;

    public String certID;

    public int getAgeType()
    {
        return ageType;
    }

    public String passengerPrice;
    
    /**
     * Shallow copy through Object.clone: certs, cardIssuePlace and cardnoObj are shared with the
     * original. The class is Cloneable, so the catch branch returning null is not reached.
     */
    @Override
    public Passenger clone(){
        Passenger passenger = null;
        try{
            passenger = (Passenger)super.clone();
            return passenger;
        }catch(CloneNotSupportedException e){
            
        }
        return passenger;
    }
    
    public void initAgeType(String goFlightDepDate)
    {
        // -1 equals AGE_UNKNOWN, so when either date is empty the switch falls into the adult
        // branch.
        int ageType = -1;
        String birthDay = null;
        if("NI".equals(cardType)) //如果为身份证，没有生日提取出生日期
        {
        	// The number is read from the NI entry in certs, not from cardno. It is an empty
        	// string when no such entry exists.
        	birthDay = PassengerUtils.getBirthdayFromCertNumber(getCertNumberByType("NI"));
        }
        else 
        {
        	birthDay = birthday;
        }
        // 不知道生日不知道年龄
        if (!TextUtils.isEmpty(goFlightDepDate) && !TextUtils.isEmpty(birthDay))
        {              
            ageType = PassengerUtils.getAgeType(birthDay, DateTimeUtils.getCalendar(goFlightDepDate));
            
        }
        // This runs before ageType and isChild are reassigned, so checkIsMan sees their previous
        // values.
        checkPassengerIsMan(goFlightDepDate);
        switch (ageType)
        {
            case Passenger.ADULT:
                this.isChild = false;
                this.ageType=ADULT;
                break;
            case Passenger.CHILD:
                this.isChild = true;
                this.ageType=CHILD;
                break;
            case Passenger.BABY:
                this.isChild = true;
                this.ageType=BABY;
                break;
            case Passenger.AGE_UNKNOWN:
                this.isChild = false;
                this.ageType=ADULT;
                break;
            case Passenger.BABY_LOW_14DAY: // 儿童低于14天
                this.isChild = true;
                this.ageType=BABY;
                break;
            default:
                this.isChild = false;
                this.ageType=ADULT;
                break;
        }
    }

    /**
     * Throws NullPointerException when no card number was set. Both directions use getBytes and
     * new String with the platform default charset.
     */
    public String getCardno()
    {
        return new String(Goblin.da(cardno.getBytes()));
    }

    public void setCardno(String cardno)
    {
        this.cardno = new String(Goblin.ea(cardno.getBytes()));
    }

    /**
     * 获得指定类型的证件号码
     * 
     * @param type
     * @return
     */
    public String getCertNumberByType(String type)
    {
        // A null or empty certs list, or a null type, gives an empty string rather than null.
        if (null == certs || 0 == certs.size() || null == type)
        {
            return "";
        }

        for (Cert cert : certs)
        {
            if (cert.type != null && cert.type.equals(type))
            {
                // The first cert of the given type wins. Its numberObj value is used when
                // numberObj is present, otherwise the plain number.
                return cert.numberObj != null ? cert.numberObj.value : cert.number;
            }
        }

        return "";
    }

    public boolean checkPassengerIsMan(String goFlightDepDate)
    {
        isMan = (PassengerUtils.checkIsMan(this, goFlightDepDate));
        return isMan;
    }

    /**
     * Two passengers count as the same when the other's stored card-number form and birthday are
     * non-null and equal to this one's. The stored forms are compared directly, without going
     * through getCardno.
     */
    public boolean isRepeat(Passenger other)
    {
        if (null != other && null != other.cardno && other.cardno.equals(cardno))
        {
            if (null != other.birthday && other.birthday.equals(birthday))
            {
                return true;
            }
        }
        return false;
    }
}
