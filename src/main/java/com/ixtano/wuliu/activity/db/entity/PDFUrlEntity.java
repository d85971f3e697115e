/*
 * Wraps a single url string for a PDF document.
 */
package com.ixtano.wuliu.activity.db.entity;

import java.io.Serializable;

public class PDFUrlEntity implements Serializable {
    public String url;
}
