/*
 * Serializable record of a driver order under a bulletin. It holds cargo and vehicle requirements,
 * pricing, and load and unload addresses with their confirmed coordinates. It also carries the
 * assigned driver and a series of numbered amounts with remarks. Nested AreaTreeEntity and
 * DistanceEntity objects hold the start and end areas and the route distance. Primitive numbers
 * and status default to 0 when a value is absent, so a zero cannot be told apart from a missing
 * one.
 */
package com.ixtano.wuliu.activity.db.entity;

import java.io.Serializable;

public class BulletinOrderEntity implements Serializable {
    public String id;
    public String bulletinId;
    public String avatar;
    public String avatarFile;
    public String receiveName;
    public String receivePhone;
    public String goodsName;
    public String goodsType;
    public String tonnage;
    public String carLength;
    public String carShape;
    public double calculatePrice;
    public double unitPrice;
    public double sumPrice;
    public double sumWeight;
    public double residueWeight;
    public String remark;
    public String contactName;
    public String contactPhone;
    public String startAddress;
    public String endAddress;
    public String addressConfirm;
    public String addressUnload;
    public String loadTime;
    public String orderNo;
    public String startTag;
    public String endTag;
    public String cancelRemark;
    public String rejectRemark;
    public String createDt;
    public int status;
    public String pastTime;

    public double weight;
    public double realWeight;
    public String driverId;
    public int isDelete;

    public AreaTreeEntity startArea;
    public AreaTreeEntity endArea;
    public DistanceEntity distance;

    public String driverName;
    public String driverPhone;
    public String driverCarNo;
    /**
     * Each coordinate pair is stored longitude first, then latitude.
     */
    public double longitudeConfirm;
    public double latitudeConfirm;
    public double longitudeUnload;
    public double latitudeUnload;


    /**
     * The numbered amounts and remarks are plain fields. Sub-amounts such as amount31 to amount33
     * and amount41 to amount44 have no computed relation to amount3 or amount4 in this class.
     */
    public double amount1;
    public double amount2;
    public String amountRemark1;
    public String amountRemark2;
    public String amountRemark3;
    public String amountRemark4;
    public String amountRemark5;

    public double amount3;
    public double amount31;
    public double amount32;
    public double amount33;

    public double amount4;
    public double amount41;
    public double amount42;
    public double amount43;
    public double amount44;

    public double amount5;
    public double amount6;
    public double amount7;

}
