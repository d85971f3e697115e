package com.ixtano.wuliu.activity.db.entity;

import java.io.Serializable;

/**
 * Filter sent as the body of the order list request. Areas are area codes ("" = whole country);
 * goodsType is a comma list.
 */
public class FindOrderFilterEntity implements Serializable {
    public String startArea;
    public String endArea;
    public String goodsType;
    public String keyword;
    public String price;
    public String sortRule;
}
