package com.ixtano.wuliu.activity.db.entity;

import java.io.Serializable;

/**
 * Route of an order: distance in metres (shown divided by 1000 as km), duration, and the loading
 * (start) and unloading (end) coordinates.
 */
public class DensityEntity implements Serializable {
    public long distance;
    public long duration;
    public PointEntity start;
    public PointEntity end;

    public static class PointEntity implements Serializable {
        public double latitude;
        public double longitude;
    }
}
