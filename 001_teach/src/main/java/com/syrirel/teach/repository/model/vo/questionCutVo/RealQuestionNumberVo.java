/*
 * Swagger-documented Lombok holder grouping one major question's title, order and question-number
 * entries; @Data generates getters, setters, equals, hashCode and toString for both the outer and
 * nested class.
 */
package com.syrirel.teach.repository.model.vo.questionCutVo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

@Data
public class RealQuestionNumberVo {

    @ApiModelProperty("父级标题")
    private String parentTitle;

    @ApiModelProperty("题号列表")
    private List<RealQuestionNumber> realQuestionNumberList;

    @ApiModelProperty("大题顺序")
    private Integer sort;

    @Data
    public static class RealQuestionNumber {
        @ApiModelProperty("模版题号")
        private String templateQuestionNumber;

        @ApiModelProperty("真实题号（包含前缀）")
        private String realQuestionNumberExt;

        @ApiModelProperty("真实题号前缀")
        private String realQuestionNumberPrefix;

        @ApiModelProperty("真实题号")
        private Integer realQuestionNumber;

        @ApiModelProperty("坐标编号")
        private Long coordinateNumber;
    }
}
