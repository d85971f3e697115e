package com.ixtano.wuliu.activity.presenter;

/**
 * The verification screens' uploads (uploadImage, authUploadImage) and commit are exactly what
 * VerifyDriverDetailPresenter3 does: VerifyDriverDetail1Model and VerifyDriverDetail3Model make the
 * same requests, and IVerifyDriverDetail1View is IVerifyDriverDetail3View. This class gives it the
 * name those screens use.
 */
public class VerifyDriverDetailPresenter extends VerifyDriverDetailPresenter3 {
}
