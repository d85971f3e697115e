package com.ixtano.wuliu.activity.db.eventbus;

import java.io.Serializable;

/**
 * A route picked from the driver's route list, passed as the "route" extra to find matching
 * orders. startArea and endArea are area codes.
 */
public class UpdateRouteEntity implements Serializable {
    public String startArea;
    public String endArea;

    public UpdateRouteEntity(String startArea, String endArea) {
        this.startArea = startArea;
        this.endArea = endArea;
    }
}
