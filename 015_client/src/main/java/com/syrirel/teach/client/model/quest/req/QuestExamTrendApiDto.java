/*
 * Adds subjectCode and subjectType to the base school, tearmId and grade request. The all-args
 * constructor takes only these two fields, so parent fields are filled through setters.
 */
package com.syrirel.teach.client.model.quest.req;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * 我的题库-高考趋势请求
 */
@Data
@EqualsAndHashCode(callSuper = true)
@AllArgsConstructor
@NoArgsConstructor
public class QuestExamTrendApiDto extends QuestBaseRequestApiDto implements Serializable {
    private Long subjectCode;
    private Integer subjectType;
}
