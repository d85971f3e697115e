package com.ixtano.wuliu.activity.presenter;

import com.ixtano.wuliu.activity.db.entity.CarLengthEntity;
import com.ixtano.wuliu.activity.db.entity.CarTypeEntity;
import com.ixtano.wuliu.activity.inter.MyCallBackListener;
import com.ixtano.wuliu.activity.inter.MyListCallback;
import com.ixtano.wuliu.activity.model.SelectCarTypeModel;
import com.ixtano.wuliu.activity.ui.viewInterface.ISelectCarTypeModel;

/**
 * The car shape and car length dictionaries through SelectCarTypeModel. The selection screens
 * report through MyCallBackListener, so the replies go there under the tag given, as
 * MyListCallback does for their direct calls.
 */
public class SelectCarTypePresenter extends BasePresenter<MyCallBackListener> {

    private ISelectCarTypeModel mISelectCarTypeModel;

    public SelectCarTypePresenter() {
        mISelectCarTypeModel = new SelectCarTypeModel();
    }

    @SuppressWarnings("unchecked")
    public void getCarTypeList(int tag) {
        mISelectCarTypeModel.getCarTypeList(new MyListCallback<CarTypeEntity>(tag, mView));
    }

    @SuppressWarnings("unchecked")
    public void getCarLengthList(int tag) {
        mISelectCarTypeModel.getCarLengthList(new MyListCallback<CarLengthEntity>(tag, mView));
    }
}
