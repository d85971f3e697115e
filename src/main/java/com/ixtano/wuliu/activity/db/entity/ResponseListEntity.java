package com.ixtano.wuliu.activity.db.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a paged list. Callers stop paging when rows holds fewer than pageSize entries.
 */
public class ResponseListEntity<T> implements Serializable {
    public List<T> rows;
    public int total;
    public int pageNumber;
    public int pageSize;
}
