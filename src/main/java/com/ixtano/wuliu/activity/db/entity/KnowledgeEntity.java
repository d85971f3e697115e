/*
 * One study item with type, title, file link, minimum study seconds and completion flag. type and
 * isFinished are boxed, so either may be null.
 */
package com.ixtano.wuliu.activity.db.entity;

import java.io.Serializable;

public class KnowledgeEntity implements Serializable {
	public String id;
	public Integer type;
	public String typeStr;
	public String title;
	public String fileUrl;
	public int minStudySeconds;
	public String remark;
	public Integer isFinished;
	public String createDt;
	public int status;
}
