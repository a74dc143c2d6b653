/*
 * Row of uc_org_mapping recording one parent-to-child link between organisations, each side given
 * by id and integer type, with audit columns and a Boolean delete flag.
 */
package com.syrirel.teach.provider.org.model.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * 机构上下级对应
 */
@Data
@Entity
@Table(name = "uc_org_mapping")
@TableName(value = "uc_org_mapping")
public class OrgMappingInfo implements Serializable {

    /**
     * MyBatis-Plus assigns the id by ASSIGN_ID on insert when it is null; a hierarchy is read by
     * following parentOrgId to childOrgId pairs across rows.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主键id
     */
    @TableId(type = IdType.ASSIGN_ID)
    private Long id;

    /**
     * 上级机构ID
     */
    private Long parentOrgId;

    /**
     * 上级机构类型
     */
    private Integer parentOrgType;

    /**
     * 下级机构ID
     */
    private Long childOrgId;

    /**
     * 下级机构类型
     */
    private Integer childOrgType;

    /**
     * 创建人
     */
    private String createBy;

    /**
     * 创建时间
     */
    private Date createTime;

    /**
     * 更新人
     */
    private String updateBy;

    /**
     * 更新时间
     */
    private Date updateTime;

    /**
     * 是否删除
     */
    private Boolean deleteFlag;

}
