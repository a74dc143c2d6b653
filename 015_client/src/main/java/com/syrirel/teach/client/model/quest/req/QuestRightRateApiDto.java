/*
 * Adds subjectCode and a String examType to the base request. The generated constructor covers
 * only these two fields, and equality also compares the parent's fields.
 */
package com.syrirel.teach.client.model.quest.req;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * 我的题库-正确率变化请求
 */
@Data
@EqualsAndHashCode(callSuper = true)
@AllArgsConstructor
@NoArgsConstructor
public class QuestRightRateApiDto extends QuestBaseRequestApiDto implements Serializable {
    private Long subjectCode;
    private String examType;
}
