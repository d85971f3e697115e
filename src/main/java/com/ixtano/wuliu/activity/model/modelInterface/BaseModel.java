package com.ixtano.wuliu.activity.model.modelInterface;

/**
 * Common parent of the model contracts that presenters call.
 */
public interface BaseModel {
}
