package com.ixtano.wuliu.activity.db.entity;

import java.io.Serializable;

/**
 * Extra data of a push message: mtype chooses the screen (2 order, 3 notice, 6 company binding,
 * 7 bulletin order), referID is the id it opens, sound names a raw resource to play.
 */
public class JPushEntity implements Serializable {
    public String mtype;
    public String referID;
    public String sound;
    public String title;
}
