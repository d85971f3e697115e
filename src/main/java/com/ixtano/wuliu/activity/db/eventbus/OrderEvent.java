/*
 * Empty marker type that carries no data, so only its class matters to whoever receives it.
 */
package com.ixtano.wuliu.activity.db.eventbus;

public class OrderEvent {
}
