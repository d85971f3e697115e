/*
 * Event object pairing an integer type code with a VehicleInsuranceEntity; both fields are public
 * and mutable.
 */
package com.ixtano.wuliu.activity.db.eventbus;

import com.ixtano.wuliu.activity.db.entity.VehicleInsuranceEntity;

public class InsuranceEvent {
    public int type;
    public VehicleInsuranceEntity entity;
    
    public InsuranceEvent(int type, VehicleInsuranceEntity entity) {
        this.type = type;
        this.entity = entity;
    }
}
