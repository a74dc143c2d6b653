package com.syrirel.teach.repository.model.teacher.dto;

import lombok.Data;

/**
 * School and school year that every teacher-development query filters on.
 */
@Data
public class TeacherBaseDaoDto {
    private Long schoolCode;
    private Long yeartermId;
}
