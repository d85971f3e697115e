package com.ixtano.wuliu.activity.db.eventbus;

import com.ixtano.wuliu.activity.db.entity.DriverCarEntity;

/**
 * Carries a car plus an int type; the senders and receivers decide what each type value means.
 */
public class DriverCarEvent {
    public int type;
    public DriverCarEntity car;

    public DriverCarEvent(int type, DriverCarEntity car) {
        this.type = type;
        this.car = car;
    }
}
