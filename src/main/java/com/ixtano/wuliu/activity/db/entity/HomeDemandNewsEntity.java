package com.ixtano.wuliu.activity.db.entity;

import java.io.Serializable;

/**
 * A page of the latest bulletin (cargo source) news for the home screen.
 */
public class HomeDemandNewsEntity implements Serializable {
    public ResponseListEntity<DemandBulletinEntity> results;
}
