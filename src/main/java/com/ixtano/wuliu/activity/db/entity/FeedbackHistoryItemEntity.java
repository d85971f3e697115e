package com.ixtano.wuliu.activity.db.entity;

import java.io.Serializable;

/**
 * One message in a feedback thread. replyPeople 1 marks the driver's own text.
 */
public class FeedbackHistoryItemEntity implements Serializable {
    public String id;
    public String createDt;
    public String replyContent;
    public int replyPeople;
    public String additionalImg;
    public String additionalImgUrl;
}
