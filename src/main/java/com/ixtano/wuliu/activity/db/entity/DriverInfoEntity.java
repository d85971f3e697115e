/*
 * Serializable full driver profile. It merges personal data, such as phone, identity card with its
 * validity dates, addresses and qualification documents, with the vehicle and certificate fields
 * also found in DriverCarEntity. It also carries route addresses, completion and joining flags,
 * the relationship text and photos of driver and car together. A DriverValidateEntity holds one
 * verification status per checked field. All dates are strings, so this class does no date parsing
 * or comparison.
 */
package com.ixtano.wuliu.activity.db.entity;

import java.io.Serializable;
import java.util.List;

public class DriverInfoEntity implements Serializable {
    public String id;
    public String memberId;
    public String phone;
    public String idCard;
    public String idCardFrom;
    public String idCardTo;
    public String validPeriodFrom;
    public String validPeriodTo;

    public String licenseType;
    public String name;
    public String drivingNo;
    public String driverPermitTo;
    public String sortCode;
    public String licenseFile;
    public String drivingPhoto;
    public String roadLicenseFile;
    public String carNo;
    public String trailerNo;
    public String roadLicenseNo;
    public String trailerRoadLicense;
    public String transportNo;

    public String transportCertificate;
    public String remark;
    public int status;
    public String createDt;

    public String carLength;
    public String carLengthStr;
    public String carShape;
    public String carShapeStr;
    public String drivingName;
    public String newAddress;

    public String tonnage;
    public String selfWeight;
    public String outYears;
    public String buyDate;

    public String roadTransportPeriodFrom;
    public String roadTransportPeriodTo;
    public String issuingOrganizations;

    public String avatarFile;
    public String posidCardFile;
    public String antiidCardFile;

    public String plateColor;
    public String annulmentPeriodTo;
    public String vin;
    public String creditLog;
    public String creditRecord;

    public String driverPhoto;
    public String creditDateTime;

    public String trailerPhoto;
    public String vehicleEnergyType;
    public int isComplement;
    public int isJoin;
    public String driverType;
    public String driverNo;

    public String useCharacter;
    public String idCardAddress;
    public String residentAddress;
    public String qualificationsNo;
    public String qualificationsFile;

    /**
     * Route addresses reuse RouteListEntity, as DemandDriverEntity does.
     */
    public List<RouteListEntity> addressList;
    public int carInvalided;
    public String driverInvalidStr;
    public String relationship;

    /**
     * Holds a status for fields of the same name, for example isJoin and relationship.
     */
    public DriverValidateEntity validate;

    public String peopleAndCarPhoto;
    public String peopleCarIcon;



}
