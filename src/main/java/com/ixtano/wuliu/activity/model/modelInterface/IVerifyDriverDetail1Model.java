package com.ixtano.wuliu.activity.model.modelInterface;

/**
 * The same contract as IVerifyDriverDetail3Model (VerifyDriverDetail1Model and
 * VerifyDriverDetail3Model make the same three requests), so it only gives it the name
 * VerifyDriverDetail1Model implements.
 */
public interface IVerifyDriverDetail1Model extends IVerifyDriverDetail3Model {
}
