package com.ixtano.wuliu.activity.db.eventbus;

/**
 * Has no fields: posted when orders changed, so the home data reloads on return.
 */
public class RefreshMainEntity {
}
