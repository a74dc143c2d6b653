package com.syrirel.teach.feign.model.req;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class BaseScoreDetailReq {
    private String classCode;
    private Integer classType;
    private Integer current;
    private Long examId;
    private Integer examMode;
    private Long gradeCode;
    private Integer pageSize;
    private String schoolCode;
    private String subjectCode;
    private String type;
}
