package com.ixtano.wuliu.activity.db.entity;

import java.io.Serializable;

/**
 * Unread counts and the latest message of each category: orders, income, notices.
 */
public class LatestMessageEntity implements Serializable {
    public int orderMesNum;
    public int inputMesNum;
    public int noticeMesNum;
    public NotificationEntity orderMes;
    public NotificationEntity inputMes;
    public NotificationEntity noticeMes;
}
