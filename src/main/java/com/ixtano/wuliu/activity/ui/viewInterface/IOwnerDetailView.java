/*
 * Callbacks for an owner's detail screen: the issuer's company record, and the reply to following.
 */
package com.ixtano.wuliu.activity.ui.viewInterface;

import com.ixtano.wuliu.activity.db.entity.CompanyListEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;

public interface IOwnerDetailView extends IBaseView {
    void responseGetIssuerModel(CompanyListEntity model);

    void responseFollowOwner(ResponseEntity entity);
}
