/*
 * Serializable notification with title, content, an extras string, the target member and role,
 * send type, status and delete flags, and timestamps.
 */
package com.ixtano.wuliu.activity.db.entity;

import java.io.Serializable;

public class NotificationEntity implements Serializable {
    public String id;
    public String title;
    public String content;
    public String extras;
    public String memberId;
    public String roleId;
    public String roleCode;
    public String sendType;
    public int status;
    public int isDelete;
    public String createDt;
    public String updateDt;
}
