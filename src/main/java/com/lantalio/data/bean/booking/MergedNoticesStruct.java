package com.lantalio.data.bean.booking;

import com.lantalio.data.bean.base.BaseData;

/**
 * The booking's merged notices, carried with the booking and order data; nothing reads its fields.
 */
public class MergedNoticesStruct extends BaseData {
}
