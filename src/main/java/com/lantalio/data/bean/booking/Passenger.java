/*
 * Models one passenger for flight booking and order display: name, nationality and document
 * fields, per-leg prices kept as strings, and an age category. The card number is stored only as
 * the Goblin.ea result and is read back through Goblin.da, so every card number comparison goes
 * through getCardno. initAgeType sets ageType and isChild from a birthday and the departure date,
 * and it also refreshes isMan. Passengers are compared in three ways: equals matches on card type
 * and number, isRepeat on number and birthday, and fullEqual adds name, gender and nationality
 * fields on top of equals.
 */
package com.lantalio.data.bean.booking;

import android.text.TextUtils;

import com.lantalio.data.bean.CardIssuePlace;
import com.lantalio.data.bean.Cert;
import com.lantalio.data.bean.base.BaseData;
import com.lantalio.data.bean.result.FlightOrderDetailResult;
import com.lantalio.utils.PassengerUtils;
import com.lantalio.utils.Copyable;

import java.util.ArrayList;
import java.util.List;

import qunar.lego.utils.Goblin;
import com.lantalio.data.bean.result.FlightOrderDetailResult$CardnoObj;

public class Passenger extends BaseData implements Copyable, Cloneable {
    /**
     * These are the age categories. initAgeType stores a BABY_LOW_14DAY result as BABY, so after
     * that call ageType holds only ADULT, CHILD or BABY.
     */
    public static final int ADULT = 0;
    public static final int CHILD = 1;
    public static final int BABY = 2;
    public static final int BABY_LOW_14DAY = 3;
    public static final int AGE_UNKNOWN = -1;
    public String       id;
    public String       name;         // 乘机人姓名
    public String       lastName;
    public String       firstName;
    public boolean      isMan;
    public String       midName;  // 中间名 Zhang Middle San
    // 通用于新订单国籍等信息
    public String       nationalityName;
    public String       cardlssuePlaceName;
    public String       nationality2Code;
    public String       cardlssuePlace2Code;
    public String       invalidday;
    public int          priceType;
    public String       totalPrice;
    public String       totalForeginPrice;
    public String       passengerPrice;
    public boolean      isChecked;
    public String       cardType;     // 证件类型
    public String       cardTypeDesc;
    public String       cardInvalidDay;
    public boolean      isChild         = false; // 儿童or0岁
    public String       ageTypeDesc;
    public List<CardIssuePlace> cardIssuePlace;     // 签发地
    public String       birthday;
    /**
     * isMale compares this value against 1, so any other value, not only 2, reads as not male.
     */
    public int gender            = 1; // 性別 （1男2女）
    public ArrayList<Cert>      certs;
    public int          ageType;
    public FlightOrderDetailResult$CardnoObj cardnoObj;
    /*******************
     * 国内机票订单字段
     *******************/
    public String       goInsurance;        // 去程保险费
    public String       goPrice;            // 去程机票价格
    public String       backInsurance;      // 返程保险费
    public String       backPrice;          // 返程机票价格
    public String       tax;                // 机建费
    public String       fuelTax;            // 燃油税
    public String       constructionFee;    // 机场建设费
    public String       goConstructionFee;
    public String       backConstructionFee;
    public String       gofuelTax;
    public String       backfuelTax;
    public String       goDelayInsTotalPrice; // 延误险价格信息
    public String       backDelayInsTotalPrice;
    public int          bx = -1;

    public int insuranceCount;

    /**
     * Private, so callers go through setCardno and getCardno. It holds the Goblin.ea result, not
     * the number as it was entered.
     */
    private String cardno;

    public boolean isMale(){
        return 1 == gender;
    }

    // 浅拷贝
    @Override
    public Passenger clone() {
        Passenger passager = null;
        try {
            // super.clone copies field references, so the certs list, the cardIssuePlace list and
            // cardnoObj are shared between the original and the copy.
            passager = (Passenger) super.clone();
        }
        catch (CloneNotSupportedException e) {
        }
        return passager;
    }

    /**
     * goDt is the departure date and is passed to PassengerUtils.getPassengerType together with
     * the birthday. If either value is empty, the type stays AGE_UNKNOWN and the passenger falls
     * through to the adult case.
     */
    public void initAgeType(String goDt) {
        String birthday= "";
        // For cardType NI the birthday comes from the NI certificate number through PassengerUtils
        // and the birthday field is ignored; every other card type uses the field as stored.
        if ("NI".equals(cardType)) {
            birthday = PassengerUtils.getBirthdayFromIdCard(getCertNumberByType("NI"));
        } else {
            birthday = this.birthday;
        }
        int type = AGE_UNKNOWN;
        if (!TextUtils.isEmpty(goDt) && !TextUtils.isEmpty(birthday))
            type = PassengerUtils.getPassengerType(birthday, goDt);

        // This runs whatever type was found, so isMan is refreshed even when the age type is
        // unknown.
        checkPassengerIsMan(goDt);
        switch (type) {
            case BABY:
                isChild = true;
                ageType = BABY;
                break;
            case ADULT:
                isChild = false;
                ageType = 0;
                break;
            case CHILD:
                isChild = true;
                ageType = CHILD;
                break;
            // This case sets the same flags as BABY, so the BABY_LOW_14DAY distinction is not kept
            // in ageType.
            case BABY_LOW_14DAY:
                isChild = true;
                ageType = BABY;
                break;
            // AGE_UNKNOWN and any unlisted value fall back to the adult flags.
            default:
                isChild = false;
                ageType = 0;
                break;
        }
    }

    public String getCardno() {
        // Returns Goblin.da applied to the stored bytes, turned back into a String with the
        // platform default charset, the same charset setCardno uses.
        return new String(Goblin.da(cardno.getBytes()));
    }

    public void setCardno(String cardno) {
        this.cardno = new String(Goblin.ea(cardno.getBytes()));
    }

    /**
     * Returns the number of the first cert whose type matches exactly, preferring numberObj.value
     * over number. A null or empty certs list, a null type or no match gives an empty string.
     */
    public String getCertNumberByType(String type) {
        if (certs == null || certs.size() == 0 || type == null)
            return "";

        for (Cert cert : certs) {
            if (cert.type != null && cert.type.equals(type)) {
                return cert.numberObj != null ? cert.numberObj.value : cert.number;
            }
        }

        return "";
    }


    /**
     * begin is the same departure date that initAgeType receives, and the result is cached in the
     * public isMan field.
     */
    public boolean checkPassengerIsMan(String begin) {
        isMan = PassengerUtils.isAdultPassenger(this, begin);
        return isMan;
    }


    public int getAgeType() {
        return ageType;
    }

    /**
     * 是否与之前的乘机人雷同
     */
    public boolean isRepeat(Passenger newPs) {
        // Duplicate check: the same card number and the same non-null birthday. A passenger with
        // no card number is never a duplicate.
        return newPs != null
                && newPs.cardno != null && cardno != null
                && newPs.getCardno().equals(getCardno())
                && newPs.birthday != null
                && (newPs.birthday.equals(birthday));
    }

    /**
     * Two passengers are equal when their cardType matches and their card numbers match. If both
     * cardno values are null they are equal; if only one is null they are not. Any other object
     * type falls back to the BaseData comparison.
     */
    @Override
    public boolean equals(Object obj) {
        boolean b;
        if (obj instanceof Passenger) {
            Passenger p = (Passenger) obj;
            b = TextUtils.equals(p.cardType, cardType)
                    && (p.cardno == null || cardno == null ? p.cardno == cardno
                            : TextUtils.equals(p.getCardno(), getCardno()));
        } else {
            b = super.equals(obj);
        }
        return b;
    }

    /**
     * Adds name, birthday, gender, nationality, issue place and invalidday to the equals check. p
     * must be non-null because its fields are read before equals runs.
     */
    public boolean fullEqual(Passenger p) {
        boolean b;
        b = TextUtils.equals(p.name, name)
                && TextUtils.equals(p.birthday, birthday)
                && p.gender == gender
                && equals(p)
                && TextUtils.equals(p.nationalityName, nationalityName)
                && TextUtils.equals(p.cardlssuePlaceName, cardlssuePlaceName)
                && TextUtils.equals(p.nationality2Code, nationality2Code)
                && TextUtils.equals(p.cardlssuePlace2Code, cardlssuePlace2Code)
                && TextUtils.equals(p.invalidday, invalidday);

        return b;
    }
}
