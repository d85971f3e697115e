package com.ixtano.wuliu.activity.db.eventbus;

/**
 * Asks MainActivity for a permission: type 1 camera, 2 phone call, 3 storage read/write.
 */
public class RequestPermissionEntity {
    public int type;

    public RequestPermissionEntity(int type) {
        this.type = type;
    }
}
