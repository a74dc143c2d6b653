/*
 * Holds one exam paper structure entry: its question number, subject, question type, score and
 * question id, plus a nested list of sub-entries. Lombok @Data generates accessors, equals,
 * hashCode and toString for both classes.
 */
package com.syrirel.teach.model.vo;

import lombok.Data;

import java.math.BigDecimal;
import java.util.List;

/**
 * 试卷结构型 value object
 */
@Data
public class ExamPaperStructuresVO {

    private Long paperId;

    private Long structureId;

    private Integer questionNo;

    private String subjectCode;

    private String subjectName;

    private String questionTypeCode;

    private String questionTypeName;

    private BigDecimal score;

    private Long questionId;

    /**
     * Each nested sub-entry repeats the entry fields except paperId and structureId, so it relies
     * on this parent for those ids.
     */
    private List<ExamPaperStructureSubVO> examPaperStructureSubVOList;

    @Data
    public static class ExamPaperStructureSubVO {

        private Integer questionNo;

        private String subjectCode;

        private String subjectName;

        private String questionTypeCode;

        private String questionTypeName;

        private BigDecimal score;

        private Long questionId;

    }

}
