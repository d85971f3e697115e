package com.ixtano.wuliu.activity.db.eventbus;

/**
 * Has no fields: posted when messages changed, so the message centre reloads.
 */
public class MessageEvent {
}
