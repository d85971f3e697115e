package com.ixtano.wuliu.activity.db.eventbus;

/**
 * Has no fields: posted when the stored driver info changed, so screens showing it redraw.
 */
public class DriverInfoEvent {
}
