/*
 * Holds five nullable Long values, labelled in Swagger as school, grade, paper, subject and stage
 * codes, with Lombok @Data generating their accessors.
 */
package com.syrirel.teach.model.request;

import com.syrirel.teach.commons.model.AbstractRequest;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.util.Optional;

@Data
public class ExamPaperIdAndNameListReq extends AbstractRequest {

    @ApiModelProperty("学校id")
    private Long schoolId;
    @ApiModelProperty("年级编码")
    private Long gradeCode;
    @ApiModelProperty("试卷id")
    private Long paperId;
    @ApiModelProperty("科目编码")
    private Long kemuCode;
    @ApiModelProperty("学段编码")
    private Long xueduanCode;

    @Override
    public Optional<String> validateParam() {
        // No field is checked, so a request with every value null still passes validation.
        return Optional.empty();
    }
}
