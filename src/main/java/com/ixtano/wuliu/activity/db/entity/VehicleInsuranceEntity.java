/*
 * Serializable holder for one insurance record of a vehicle; every field, including the start and
 * end dates, is a String.
 */
package com.ixtano.wuliu.activity.db.entity;

import java.io.Serializable;

public class VehicleInsuranceEntity implements Serializable{
    public String id;
    public String carNo;
    public String company;
    public String insuranceType;
    public String insuranceStatus;
    public String insurancePhoto;
    public String insuranceStart;
    public String insuranceEnd;
}
