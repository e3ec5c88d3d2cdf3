package com.lantalio.data.bean.booking;

import com.lantalio.data.bean.base.BaseData;

/**
 * The booking's merged prompts, carried with the booking and order data; nothing reads its fields.
 */
public class MergedPromptsStruct extends BaseData {
}
