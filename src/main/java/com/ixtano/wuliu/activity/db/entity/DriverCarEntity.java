/*
 * Serializable vehicle record of a driver. It holds licence and permit documents, plate and
 * trailer numbers, road transport certificates, and size and weight codes with their display
 * strings. It also carries validity dates, a default-car flag and per-field verification results
 * in validate.
 */
package com.ixtano.wuliu.activity.db.entity;

import java.io.Serializable;

public class DriverCarEntity implements Serializable {
    public String id;
    public String memberId;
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
    public String carInvalidStr;
    public String issuingOrganizations;
    public String insuranceInvalidStr;
    public String plateColor;
    public String annulmentPeriodTo;
    public String vin;
    public String vehicleEnergyType;
    public String useCharacter;
    public String trailerPhoto;

    public int isDefault;

    public DriverValidateEntity validate;

    /**
     * Returns carNo alone, so printing or concatenating the object shows the plate number; it
     * returns null when carNo is null.
     */
    @Override
    public String toString() {
        return this.carNo;
    }
}
