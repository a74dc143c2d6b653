/*
 * Holds four teacher statistics as strings, so averages and ratios arrive already formatted.
 */
package com.syrirel.teach.client.model.home;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * Lombok supplies accessors, equality, toString, a builder and both constructors. The all-args
 * constructor follows the field order below.
 */
@Getter
@Setter
@EqualsAndHashCode
@ToString
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class TeacherDevelopApiVo implements Serializable {

    /**
     * 教师数量
     */
    private String teacherCount;

    /**
     * 平均年龄
     */
    private String avgAge;

    /**
     * 高级职称占比
     */
    private String tsRate;

    /**
     * 同教学组教师
     */
    private String tjTeacherCount;

}
