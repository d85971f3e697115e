package com.ixtano.wuliu.activity.db.eventbus;

/**
 * Posted when a plate prefix (province abbreviation) is picked; carNoType is the picked text.
 */
public class CarNoTypeEntity {
    public String carNoType;

    public CarNoTypeEntity(String carNoType) {
        this.carNoType = carNoType;
    }
}
