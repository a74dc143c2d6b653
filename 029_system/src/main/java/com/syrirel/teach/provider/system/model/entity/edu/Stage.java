/*
 * Stage entity in uc_sys_edu_stage, mapped for JPA and MyBatis-Plus. It adds a name, a usual flag
 * kept as the text 1 or 0, and a maximum grade to CommonEduInfo.
 */
package com.syrirel.teach.provider.system.model.entity.edu;

import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

@Data
@EqualsAndHashCode(callSuper = false)
@Entity
@Table(name = "uc_sys_edu_stage")
@TableName(value = "uc_sys_edu_stage")
public class Stage extends CommonEduInfo implements Serializable {

    private static final long serialVersionUID = -2707670481464675025L;

    /**
     * 学段的名字
     */
    @Column(columnDefinition = "varchar(64)  comment '名称'")
    private String alias;

    /**
     * 是否常用或者常见  1: 是； 0：否
     */
    @Column(columnDefinition = "varchar(64)  comment '是否常用的  1: 是； 0：否'")
    private String isUsual;

    /**
     * columnDefinition shapes these columns only when JPA generates the schema. Because callSuper
     * is false, equality covers alias, isUsual and maxGrade only.
     */
    @Column(columnDefinition = "int  comment '最大年级'")
    private Integer maxGrade;

}
