/*
 * Carries filters for an exam-paper query (stage, grade, subject, paper id or name, school) plus a
 * precise-teaching flag that starts at 0.
 */
package com.syrirel.teach.model.request;

import com.syrirel.teach.commons.model.AbstractRequest;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Optional;

@Data
@NoArgsConstructor
public class MyExamPapersReq extends AbstractRequest {

    /** 学段code */
    private String xueduanCode;
    /** 年级code */
    private String gradeCode;
    /** 科目code */
    private String kemuCode;
    /** 试卷id或名称 */
    private String idOrPaperName;
    /** 学校id */
    private String schoolId;
    /** 精准教学标识，默认0 */
    private Byte preciseTeach = (byte)0;

    /**
     * Always returns empty, so every field combination, even all null, passes validation.
     */
    public Optional<String> validateParam() {
        return Optional.empty();
    }
}
