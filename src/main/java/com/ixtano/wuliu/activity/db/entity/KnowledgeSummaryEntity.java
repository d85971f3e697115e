/*
 * Study totals: the rate as a string, and total and studied item counts as ints.
 */
package com.ixtano.wuliu.activity.db.entity;

import java.io.Serializable;

public class KnowledgeSummaryEntity implements Serializable {
	public String KnowledgeStudyRate;
	public int KnowledgeSum;
	public int KnowledgeStudySum;
}
