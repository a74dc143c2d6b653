/*
 * Carries four exam-related statistics as strings. Counts and the average correct rate therefore
 * travel as ready-made text rather than numbers.
 */
package com.syrirel.teach.client.model.home;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * Lombok generates the accessors, equals, hashCode, toString, both constructors and a builder. The
 * all-args constructor takes fields in declaration order, so reordering fields changes positional
 * calls.
 */
@Getter
@Setter
@EqualsAndHashCode
@ToString
@NoArgsConstructor
@AllArgsConstructor
@Builder
@Data
public class ExamCoreZBApiVo implements Serializable {


    /**
     * 布置考试次数
     */
    private String homeworkPublishCount;

    /**
     * Holds a count as text, like its neighbours.
     */
    private String questCount;

    /**
     * 批改总量
     */
    private String pigaiCount;

    /**
     * 平均正确率
     */
    private String rightRate;

}
