/*
 * Serializable Lombok bean for one student's ranking row in an exam, holding the exam and student
 * ids and names and a Long jkSchoolRank.
 */
package com.syrirel.teach.repository.model.auto;

import java.io.Serializable;

import lombok.Data;

/**
 * 尖子生联考排名 (ads_cockpit_ks_jzs_jkpm)
 */
@Data
public class AdsCockpitKsJzsJkpm implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long examId;
    private String examName;
    private Long studentId;
    private String studentName;
    private Long jkSchoolRank;
}
