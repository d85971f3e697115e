package com.ixtano.wuliu.activity.db.eventbus;

/**
 * Has no fields: posted when the user chose to go on to login or verification.
 */
public class LoginEvent {
}
