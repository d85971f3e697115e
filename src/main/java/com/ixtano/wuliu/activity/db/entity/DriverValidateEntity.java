/*
 * Per-field verification results for a driver profile, one VerifyStatusEntity each for identity,
 * licence, car, photo, address, joining and relationship fields. The field names match those in
 * DriverInfoEntity, so each status lines up with its field by name.
 */
package com.ixtano.wuliu.activity.db.entity;

import java.io.Serializable;

public class DriverValidateEntity implements Serializable {

    public VerifyStatusEntity name;
    public VerifyStatusEntity idCard;
    public VerifyStatusEntity driverNo;
    public VerifyStatusEntity carNo;
    public VerifyStatusEntity avatarFile;
    public VerifyStatusEntity drivingPhoto;
    public VerifyStatusEntity roadLicenseFile;
    public VerifyStatusEntity posidCardFile;
    public VerifyStatusEntity antiidCardFile;
    public VerifyStatusEntity trailerRoadLicense;
    public VerifyStatusEntity driverPhoto;
    public VerifyStatusEntity qualificationsFile;
    public VerifyStatusEntity trailerPhoto;
    public VerifyStatusEntity residentAddress;
    public VerifyStatusEntity isJoin;
    public VerifyStatusEntity relationship;
    public VerifyStatusEntity peopleAndCarPhoto;
}
