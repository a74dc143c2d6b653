package com.syrirel.teach.model.vo.teacher;

import com.syrirel.teach.provider.business.api.model.vo.UcUserResearcherLoginVo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

/**
 * @Description: 登录返回
 */
@ApiModel("教师登录返回数据")
@Data
@Accessors(chain = true)
@AllArgsConstructor
@NoArgsConstructor
public class TeacherLoginVO {

    /**
     * 本次登录token
     */
    @ApiModelProperty("本次登录token")
    private String token;

    /**
     * 教师信息
     */
    @ApiModelProperty("教师信息")
    private UcUserResearcherLoginVo userTeacherLoginVo;

}
