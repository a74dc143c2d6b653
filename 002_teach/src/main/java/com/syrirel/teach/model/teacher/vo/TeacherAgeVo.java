/*
 * Pairs an age label with a people value, with accessors generated by @Data.
 */
package com.syrirel.teach.model.teacher.vo;

import lombok.Data;

@Data
public class TeacherAgeVo {
    private String ageName;
    private Long peopleValue;
}
