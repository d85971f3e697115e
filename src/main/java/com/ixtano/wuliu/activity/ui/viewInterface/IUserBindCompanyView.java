/*
 * Callbacks for binding a company: the bind reply, search results as a list page, and the detail
 * of the bound company.
 */
package com.ixtano.wuliu.activity.ui.viewInterface;

import com.ixtano.wuliu.activity.db.entity.CompanyEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseListEntity;

public interface IUserBindCompanyView extends IBaseView {
    void responseBindCompany(ResponseEntity entity);

    void responseSearchCompany(ResponseListEntity<CompanyEntity> entity);

    void responseGetBindCompanyDetail(CompanyEntity entity);
}
