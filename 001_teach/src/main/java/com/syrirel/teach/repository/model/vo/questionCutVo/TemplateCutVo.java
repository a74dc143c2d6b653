/*
 * Serializable Lombok holder for one template in a cutting group: identity, file, page range,
 * per-stage progress and the related cut coordinate rows; the all-args constructor takes all ten
 * fields in declared order.
 */
package com.syrirel.teach.repository.model.vo.questionCutVo;

import com.syrirel.teach.repository.model.auto.TkQuestionCoordinateRelate;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class TemplateCutVo implements Serializable {
    @ApiModelProperty(value = "组编号")
    private Long groupNumber;

    @ApiModelProperty(value = "模版编号")
    private Long templateNumber;

    @ApiModelProperty(value = "模版名称")
    private String templateName;

    @ApiModelProperty(value = "序号")
    private Integer serialNumber;

    @ApiModelProperty(value = "模版文件")
    private String filePath;

    @ApiModelProperty(value = "页码范围")
    private String pageNumber;

    /**
     * Raw Map elements carry no key or value types, so callers must cast entries themselves.
     */
    @ApiModelProperty(value = "裁切完成状态")
    private List<Map> cutFinishStatus;

    /**
     * Primitive int, so an unset value reads as 0 rather than null, unlike the boxed fields.
     */
    @ApiModelProperty(value = "标记完成最大页码")
    private int markFinishMaxPage;

    @ApiModelProperty(value = "真实题号完成最大页码")
    private int realQuestionNumMaxPage;

    @ApiModelProperty("裁切坐标信息")
    List<TkQuestionCoordinateRelate> coordinateVoList;
}
