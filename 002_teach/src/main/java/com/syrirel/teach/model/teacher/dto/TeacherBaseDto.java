/*
 * Holds a school code and a yearterm id, with accessors generated by Lombok's @Data.
 */
package com.syrirel.teach.model.teacher.dto;

import lombok.Data;

@Data
public class TeacherBaseDto {
    private Long schoolCode;
    private Long yeartermId;
}
