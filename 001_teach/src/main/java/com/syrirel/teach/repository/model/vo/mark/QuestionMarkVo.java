/*
 * Flat view of a question: ids paired with display names for type, term, subject, status and
 * teacher, plus timestamps. Lombok generates the accessors and builder. The all-args constructor
 * is private, so instances come from the builder or the no-arg constructor and setters.
 */
package com.syrirel.teach.repository.model.vo.mark;

import java.util.Date;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor(access = AccessLevel.PRIVATE)
public class QuestionMarkVo {

    private Long id;


    private Long questionNum;


    private Long parentNum;


    private String stem;

    private Integer questionTypeId;

    private String questionTypeName;

    private Integer termId;

    private String termName;

    private Long subjectId;

    private String subjectName;

    private Integer putawayStatus;

    private String putawayStatusStr;

    private Long teacherId;

    private String teacherName;

    private Date createTime;

    private Date updateTime;
}
