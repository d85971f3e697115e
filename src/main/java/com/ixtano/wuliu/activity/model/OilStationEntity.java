/*
 * Serializable holder for a station list response: counts, a balance and station items that also
 * serialize.
 */
package com.ixtano.wuliu.activity.model;

import java.io.Serializable;
import java.util.ArrayList;

public class OilStationEntity implements Serializable {
    public int total;
    public int count;
    public double balance;
    public ArrayList<OilStationItemEntity> data;
}
