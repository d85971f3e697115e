package com.ixtano.wuliu.activity.db.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

/**
 * One node of the area tree (province, city, district). areaCode 0 stands for the whole country.
 * fullAddress is the names from the province down, separated by spaces.
 */
public class AreaTreeEntity implements Serializable {
    public int areaCode;
    public String areaName;
    public String fullAddress;
    public int parentCode;
    public List<AreaTreeEntity> children;

    /**
     * The province: the first name of fullAddress, or null when fullAddress is not set. Not
     * written to JSON.
     */
    @JSONField(serialize = false)
    public String getProvince() {
        return fullAddress == null ? null : fullAddress.split(" ")[0];
    }
}
