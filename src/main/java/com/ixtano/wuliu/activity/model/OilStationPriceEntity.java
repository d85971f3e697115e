/*
 * Serializable price entry of a station.
 */
package com.ixtano.wuliu.activity.model;

import java.io.Serializable;

public class OilStationPriceEntity implements Serializable {
    public int type;
    public String typeStr;
    public String mode;
    public String modeStr;
    public String standard;
    public double price;
    public double marketPrice;
    public String status;

    /**
     * Prints as modeStr alone, and yields null when modeStr was never set.
     */
    @Override
    public String toString() {
        return modeStr;
    }
}
