/*
 * Route distance and duration held as long integers, with no units fixed here.
 */
package com.ixtano.wuliu.activity.db.entity;

import java.io.Serializable;

public class DistanceEntity implements Serializable {
    public long distance;
    public long duration;
}
