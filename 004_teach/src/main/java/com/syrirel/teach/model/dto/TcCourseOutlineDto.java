package com.syrirel.teach.model.dto;

import com.syrirel.teach.provider.business.api.common.dto.BaseDto;
import lombok.Data;

import java.io.Serializable;

/**
 * 课程大纲
 */
@Data
public class TcCourseOutlineDto extends BaseDto implements Serializable {

    /**
     * 课程id
     */
    private Long courseId;
    /**
     * 大纲名称
     */
    private String outlineName;
    /**
     * 大纲内容
     */
    private String outlineContent;
    /**
     * 排序
     */
    private Integer sort;
}
