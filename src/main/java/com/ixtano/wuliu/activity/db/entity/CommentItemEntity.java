/*
 * Plain data holder for one evaluation, with public fields filled from the server's JSON by name.
 */
package com.ixtano.wuliu.activity.db.entity;

import java.io.Serializable;

/**
 * One evaluation row (evaluate/list, evaluate/publishList).
 */
public class CommentItemEntity implements Serializable {
    public String id;
    public String orderId;
    public String content;
    public int score;
    public String createDt;
}
