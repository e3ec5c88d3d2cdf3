package com.lantalio.bean.result;

import java.io.Serializable;

public class InlandBookingResult$OrderFillTickePriceData implements Serializable
{
    private static final long serialVersionUID = 1L;

    /**
     * Both prices start at 0 until filled.
     */
    public double goTicketPrice = 0;
    public double backTicketPrice = 0;
    /**
     * 单程在价格描述上写的tips的类型
     * <p>
     * 改动一版新的选票价格描述：
     * 普通选票 表头： 价格 /不含税 后面附带一块计算学生票的钱，文案来自FlightShowPrice，调FlightShowPrice计算
     * 学生票（预留） 表头 ：学生票 /预计 价格 /不含税 后面附带普通价/不计算学生折扣的钱
     * 退改查 表头：价格 /不含退改费 后面附带含退改票的钱
     * 
     * type<br>
     * // 0 普通模式 <br>
     * // 1 学生票： <br>
     * // 2 退改签
     */
    public int priceDescType = 0;
}
