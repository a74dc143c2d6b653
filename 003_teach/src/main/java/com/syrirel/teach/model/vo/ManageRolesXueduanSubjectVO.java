/*
 * Response model for the stage and subject scope of manager roles. It holds a viewer flag, one
 * overall map from Long keys to Long sets, and a nested breakdown grouped by a Short key.
 */
package com.syrirel.teach.model.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

@Data
@ApiModel(description = "管理员角色的学段和学科列表")
public class ManageRolesXueduanSubjectVO {

    /**是否为观察者**/
    @ApiModelProperty(value = "是否观察者")
    private Boolean isViewer = false;

    /**所有管理员角色的学段和学科列表*/
    @ApiModelProperty(value = "所有管理员角色的学段和学科列表")
    private Map<Long,Set<Long>> allManageXueduanSubjectMap;

    @ApiModelProperty(value = "区分标注角色的管理员学段学科列表")
    private MarkTermXueduanSubjectVO distinguishMarkTermXueduanSubject;

    @ApiModel(description = "区分标注角色的管理员学段学科")
    @Data
    public static class MarkTermXueduanSubjectVO{
        /**不包含标注团队的学段和学科列表*/
        @ApiModelProperty(value = "不包含标注团队的学段和学科列表")
        private Map<Long,Set<Long>> exceptMarkTeamXueduanSubjectMap;

        @ApiModelProperty(value = "不包含标注团队的学段和学科列表")
        private Map<Short,Map<Long,Set<Long>>> markTermXueduanSubjectMap = new LinkedHashMap<>();
    }

}
