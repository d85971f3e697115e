package com.ixtano.wuliu.activity.db.eventbus;

/**
 * Posted by a list row to ask the hosting screen to call phoneNumber.
 */
public class CallPhoneNumberEntity {
    public String phoneNumber;
}
