/*
 * Holds the result returned after modifying a question: the big-question number and the numbers of
 * its child questions, each with a composite sequence number.
 */
package com.syrirel.teach.repository.model.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Builder;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

@ApiModel("修改试题返回结果")
@Data
public class QuestionUpdateVo implements Serializable {
    @ApiModelProperty("大题号")
    private Long questionNumber;
    @ApiModelProperty("小题号列表")
    private List<ChildrenQuestionNumber> childrenQuestionNumberList;
    /**
     * One entry per child question; instances are created through the Lombok builder.
     */
    @Data
    @Builder
    public static class ChildrenQuestionNumber implements Serializable{
        @ApiModelProperty("小题号")
        private Long childrenQuestionNumber;
        @ApiModelProperty("复合题序号")
        private Integer compositeNo;
    }
}
