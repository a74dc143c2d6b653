/*
 * Holds, per subject and exam type, three Long counts: exPaperCount, numberOfEx and totalInSchool.
 */
package com.syrirel.teach.repository.model.auto;

import java.io.Serializable;

import lombok.Data;

/**
 * 组卷数量 (ads_quest_ex_count)
 */
@Data
public class AdsQuestExCount implements Serializable {

    private static final long serialVersionUID = 1L;

    private String subjectCode;
    private String examType;
    private Long exPaperCount;
    private Long numberOfEx;
    private Long totalInSchool;
}
