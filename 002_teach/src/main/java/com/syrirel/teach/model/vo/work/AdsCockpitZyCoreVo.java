/*
 * Describes one school, grade and academic term, each as an id plus a name, and nests four
 * indicator objects that each carry 1-, 7- and 30-day string values.
 */
package com.syrirel.teach.model.vo.work;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

@ApiModel("考试核心指标展示区")
@Data
@Accessors(chain = true)
public class AdsCockpitZyCoreVo {

    @ApiModelProperty("学校id")
    private Long schoolId;
    @ApiModelProperty("学校名称")
    private String schoolName;
    @ApiModelProperty("年级id'")
    private Long gradeId;
    @ApiModelProperty("年级名称")
    private String gradeName;
    @ApiModelProperty("学年学期id")
    private Long yeartermId;
    /**
     * Lombok derives getYeartremName and setYeartremName from this spelling.
     */
    @ApiModelProperty("学年学期名称")
    private String yeartremName;
    //作业布置量
    private AdsCockpitZyCoreExVo workVo;
    //出题量
    private AdsCockpitZyCoreExVo questionVo;
    //作业批改量
    private AdsCockpitZyCoreExVo checkVo;
    //作业正答率
    private AdsCockpitZyCoreExVo rightVo;
}
