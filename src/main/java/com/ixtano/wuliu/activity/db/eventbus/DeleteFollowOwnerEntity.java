package com.ixtano.wuliu.activity.db.eventbus;

import com.ixtano.wuliu.activity.db.entity.CompanyEntity;

/**
 * Posted by a followed-owner row to ask for that owner to be unfollowed.
 */
public class DeleteFollowOwnerEntity {
    public CompanyEntity mData;

    public DeleteFollowOwnerEntity(CompanyEntity mData) {
        this.mData = mData;
    }
}
