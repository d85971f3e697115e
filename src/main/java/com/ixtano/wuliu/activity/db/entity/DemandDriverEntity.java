/*
 * Serializable driver candidate for a demand, combining personal and licence data, car details and
 * photo files. It also holds credit records, the accepted and assigned prices, and order and carry
 * counts. Route addresses and a coordinate pair complete the record.
 */
package com.ixtano.wuliu.activity.db.entity;

import java.io.Serializable;
import java.util.List;

public class DemandDriverEntity implements Serializable {
    public String id;
    public String name;
    public String driverNo;
    public String driverType;
    public String phone;
    public String idCard;
    public String licenseCode;
    public String remark;
    public String sortCode;
    public String createDt;
    public int status;


    public String carNo;
    public String carShape;
    public String carLength;
    public double weight;
    public String tonnage;
    public String newAddress;
    public String memberId;

    public String drivingNo;
    public String buyDate;
    public String creditLog;

    public String drivingPhoto;
    public String avatarFile;
    public String driverPhoto;
    public String posidCardFile;

    public String transportNo;
    public String transportCertificate;
    public String outYears;
    public String antiidCardFile;

    public String creditRecord;
    public String creditDateTime;

    public String orderId;
    /**
     * acceptPrice and assignedPrice are separate doubles; nothing in this class relates one to the
     * other.
     */
    public double acceptPrice;
    public int relatedCount;
    public int orderCount;

    public double assignedPrice;
    public int isFollow;
    public long carryCount;
    public int evaluation;

    public int orderStatus;
    public List<RouteListEntity> addressList;
    /**
     * Latitude is declared before longitude here, the reverse of the pairs in BulletinOrderEntity.
     */
    public double latitude;
    public double longitude;
    public int bindType;
}
