package com.syrirel.teach.model.dto;

import com.syrirel.teach.provider.business.api.common.dto.BaseDto;
import lombok.Data;

import java.io.Serializable;

/**
 * 课程关联老师
 */
@Data
public class TcCourseMatchTechDto extends BaseDto implements Serializable {

    /**
     * 课程id
     */
    private Long courseId;
    /**
     * 老师id
     */
    private Long teacherId;
    /**
     * 老师姓名
     */
    private String teacherName;
}
