package com.ixtano.wuliu.activity.db.eventbus;

/**
 * Posted on a push message; type is the message's mtype (2 order, 3 notice...), and each
 * receiver refreshes only for the types it cares about.
 */
public class RefreshCompanyDetailEntity {
    public int type;
}
