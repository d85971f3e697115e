package com.ixtano.wuliu.activity.db.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One feedback the driver sent, with the replies to it.
 */
public class FeedbackHistoryListEntity implements Serializable {
    public String id;
    public String createDt;
    public String feebackType;
    public String feedbackContent;
    public String additionalImg;
    public String additionalImgUrl;
    public List<FeedbackHistoryItemEntity> feedbackReplyDtoList;
}
