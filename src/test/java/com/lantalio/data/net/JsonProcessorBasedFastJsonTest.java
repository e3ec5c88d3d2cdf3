package com.lantalio.data.net;

import static org.junit.Assert.assertEquals;

import com.lantalio.data.bean.Vendor;

import org.junit.Test;

public class JsonProcessorBasedFastJsonTest {

    @Test
    public void serializedBeanParsesBackWithItsFields() {
        JsonProcessor processor = new JsonProcessorBasedFastJson();
        Vendor vendor = new Vendor();
        vendor.name = "Zürich Air";
        vendor.vendorType = Vendor.VENDER_TYPE_C2B;
        Vendor back = processor.parse(processor.serialize(vendor), Vendor.class);
        assertEquals("Zürich Air", back.name);
        assertEquals(Vendor.VENDER_TYPE_C2B, back.vendorType);
    }
}
