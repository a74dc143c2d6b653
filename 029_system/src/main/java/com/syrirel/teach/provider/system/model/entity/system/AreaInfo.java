/*
 * Administrative area row in uc_sys_area, arranged as a tree through parentId, treePath, grade and
 * fullName. @FieldNameConstants generates a Fields inner class that holds the property names as
 * constants, and getParentIds derives the ancestor ids from treePath.
 */
package com.syrirel.teach.provider.system.model.entity.system;

import com.baomidou.mybatisplus.annotation.TableName;
import com.syrirel.teach.common.entity.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.FieldNameConstants;

import java.io.Serializable;
import java.util.Arrays;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

import org.apache.commons.lang3.StringUtils;

/**
 * 政区：treePath 为上级ID路径，例如 ",5,12,"
 */
@Data
@EqualsAndHashCode(callSuper = false)
@FieldNameConstants
@Entity
@Table(name = "uc_sys_area")
@TableName(value = "uc_sys_area")
public class AreaInfo extends BaseEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 代码
     */
    @Column
    private String code;

    /**
     * 名称
     */
    @Column
    private String name;

    /**
     * 全称，上级名称与本级名称以 "/" 相连
     */
    @Column
    private String fullName;

    /**
     * 上级ID
     */
    @Column
    private Long parentId;

    /**
     * 上级ID路径
     */
    @Column
    private String treePath;

    /**
     * 层级
     */
    @Column
    private Integer grade;

    /**
     * 级别
     */
    @Column
    private Integer rankCode;

    /**
     * 是否启用
     */
    @Column
    private String isEnable;

    /**
     * 上级ID（由 treePath 拆出，由根到直接上级）
     */
    public Long[] getParentIds() {
        // defaultString turns a null path into an empty one, and StringUtils.split drops empty
        // tokens. So ",5,12," gives [5, 12] and null gives an empty array. A non-numeric token
        // makes Long.valueOf throw NumberFormatException.
        return Arrays.stream(StringUtils.split(StringUtils.defaultString(treePath), ",")).map(Long::valueOf).toArray(Long[]::new);
    }
}
