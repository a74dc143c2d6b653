/*
 * Maps one import task row (its runner, state and result codes, and error file address) to a table
 * named identically in JPA @Table and MyBatis-Plus @TableName, so both names must change together.
 */
package com.syrirel.teach.provider.business.model.entity;

import com.baomidou.mybatisplus.annotation.TableName;
import com.syrirel.teach.common.entity.BaseEntity;
import lombok.Data;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * 导入任务
 */
@Data
@Entity
@Table(name = "uc_business_import_task")
@TableName("uc_business_import_task")
public class ImportTask extends BaseEntity implements Serializable {
    private static final long serialVersionUID = -3428850588157513119L;
    @Column(columnDefinition = "varchar(64)  comment '任务名称'")
    private String name;

    @Column(columnDefinition = "varchar(64)  comment '执行人'")
    private String executePerson;

    @Column(columnDefinition = "varchar(2)  comment '执行状态  1:执行中  2:已完成'")
    private String executeState;

    @Column(columnDefinition = "varchar(2)  comment '执行结果  1:成功   2:失败   3:部分成功'")
    private String executeResult;

    /**
     * varchar(100) caps the stored error file address at 100 characters.
     */
    @Column(columnDefinition = "varchar(100)  comment '错误结果文件地址'")
    private String errorFileUrl;
}
