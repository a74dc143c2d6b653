/*
 * Data holder for one Feishu department record; Lombok @Data generates its accessors, equals,
 * hashCode and toString.
 */
package com.syrirel.teach.pub.api.model.vo;

import java.util.List;

import lombok.Data;

/**
 * @Description 飞书部门信息实体类
 */
@Data
public class FeiShuDeptVo {

    private String name;

    private I18nNameVo i18nName;

    private String parentDepartmentId;

    private String departmentId;

    private String openDepartmentId;

    private String leaderUserId;

    private String chatId;

    /**
     * Held as a String, so compareTo orders "10" before "9".
     */
    private String order;

    private List<String> unitIds;

    private Integer memberCount;

    private StatusVo status;

    private Boolean createGroupChat;

}
