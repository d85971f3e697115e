package com.ixtano.wuliu.activity.model;

import com.ixtano.wuliu.activity.db.entity.CompanyEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseListEntity;
import com.ixtano.wuliu.activity.inter.ApiService;
import com.ixtano.wuliu.activity.model.modelInterface.IUserBindCompanyModel;
import com.ixtano.wuliu.activity.model.modelInterface.IUserTransferModel;
import com.ixtano.wuliu.activity.util.CommonUtil;

import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Binding the driver to a shipper company.
 */
public class UserBindCompanyModel implements IUserBindCompanyModel {
    /**
     * enterprise/search is the request UserTransferModel.findUserByPhone already makes.
     */
    private final IUserTransferModel mSearchModel = new UserTransferModel();

    private ApiService service() {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl("https://api.logistics.example/driver/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());
        // Must run before build(), or the header client never reaches the request.
        CommonUtil.addHeader(builder);
        return builder.build().create(ApiService.class);
    }

    /**
     * params is {"phone":"..."}.
     */
    @Override
    public void searchCompany(String params, Callback<ResponseEntity<ResponseListEntity<CompanyEntity>>> callback) {
        mSearchModel.findUserByPhone(params, callback);
    }

    /**
     * enterprise/myOwner: the one company the driver is bound to.
     */
    @Override
    public void getBindCompanyDetail(Callback<ResponseEntity<CompanyEntity>> callback) {
        service().getBindCompanyDetail().enqueue(callback);
    }

    /**
     * driver/bind with {"companyId":"..."}.
     */
    @Override
    public void bindCompany(String params, Callback<ResponseEntity> callback) {
        service().bindCompany(params).enqueue(callback);
    }
}
