package com.ixtano.wuliu.activity.ui.viewInterface;

/**
 * The verification screens report uploads and the commit exactly as the third step does, so this
 * is IVerifyDriverDetail3View under the name they implement.
 */
public interface IVerifyDriverDetail1View extends IVerifyDriverDetail3View {
}
