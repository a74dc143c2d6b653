/*
 * Subject row in uc_sys_edu_subject. Name and code come from CommonEduInfo, and this class adds
 * the owning stage id and a free-text type column.
 */
package com.syrirel.teach.provider.system.model.entity.edu;

import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * <p>
 * 学科，每行属于一个学段
 * </p>
 */
@Data
@EqualsAndHashCode(callSuper = false)
@Entity
@Table(name = "uc_sys_edu_subject")
@TableName(value = "uc_sys_edu_subject")
public class Subject extends CommonEduInfo implements Serializable {

    private static final long serialVersionUID = -3906473522148374211L;

    /**
     * 学段ID
     */
    @Column
    private Long stageId;

    /**
     * 类型
     */
    @Column(columnDefinition = "varchar(64)  comment '类型'")
    private String type;
}
