/*
 * Groups lists of Distribution, Address and Contact entries as public fields; it does not
 * implement Serializable.
 */
package com.lantalio.data.bean;

import com.lantalio.data.bean.result.Distribution;

import java.util.List;

public class Express {
    public List<Distribution> distribution;
    public List<Address> address;
    public List<Contact> contact;
}
