package com.syrirel.teach.feign.model.req;

import com.syrirel.teach.commons.model.Pager;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.experimental.SuperBuilder;

/**
 * Paged request for the question score rates of the classes of one exam (download = every row on one page).
 */
@Data
@SuperBuilder
@NoArgsConstructor
@EqualsAndHashCode(callSuper = true)
public class BaseScoreDetailReq extends Pager {
    private Long examId;
    private Long gradeCode;
    private Long schoolCode;
    private Long subjectCode;
    /**
     * 请求类型：ReportRequestType 的名称
     */
    private String type;
    private String classCode;
    private Integer examMode;
    private Integer classType;
}
