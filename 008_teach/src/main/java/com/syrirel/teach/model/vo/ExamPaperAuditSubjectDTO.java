package com.syrirel.teach.model.vo;

import com.syrirel.teach.repository.model.biz.ExamPaperAuditBiz;

import lombok.Data;

/**
 * <h1>試卷审核子数据结构</h1>
 */
@Data
public class ExamPaperAuditSubjectDTO extends ExamPaperAuditBiz {

	/**
	 * 科目code，在resourceArea为1，1.1的情况下存在
	 */
	private Long subjectCode;

}
