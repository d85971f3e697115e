/*
 * Serializable record for one station: name, contact, address, coordinates, state, type, a price
 * list and a distance. Its prices list holds OilStationPriceEntity items, which are also
 * Serializable.
 */
package com.ixtano.wuliu.activity.model;

import java.io.Serializable;
import java.util.ArrayList;

public class OilStationItemEntity implements Serializable {
    public String stationName;
    public String phone;
    public String addressDetail;
    public String updateTime;
    public String remark;
    public String stationCode;
    public double longitude;
    public double latitude;
    public String state;
    public String stationType;
    public ArrayList<OilStationPriceEntity> prices;
    public String stationPic;
    public double distance;
}
