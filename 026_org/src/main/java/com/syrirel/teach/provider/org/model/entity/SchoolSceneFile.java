/*
 * Entity for one file attached to a school, mapped by both JPA and MyBatis-Plus to
 * uc_school_scene_file. Callers build a row with the six-argument constructor, and frameworks use
 * the empty one. Lombok supplies accessors and an equals that ignores BaseEntity fields.
 */
package com.syrirel.teach.provider.org.model.entity;

import com.baomidou.mybatisplus.annotation.TableName;
import com.syrirel.teach.common.entity.BaseEntity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 学校文化文件实体类
 */
@Entity
@Table(name = "uc_school_scene_file")
@TableName(value = "uc_school_scene_file")
@Data
@EqualsAndHashCode(callSuper = false)
public class SchoolSceneFile extends BaseEntity implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * 学校id
     */
    @Column
    private Long schoolId;

    /**
     * 文化文件地址
     */
    @Column
    private String filePath;

    /**
     * 文化文件名称
     */
    @Column
    private String fileName;

    /**
     * 文化文件原始名称
     */
    @Column
    private String fileOriginalName;

    /**
     * 文化文件类型
     */
    @Column
    private String fileType;

    /**
     * 文化文件顺序
     */
    @Column
    private Integer fileOrder;

    /**
     * Sets all six file fields at once. Inherited BaseEntity fields stay unset and must be filled
     * elsewhere before saving.
     */
    public SchoolSceneFile(Long schoolId, String filePath, String fileName, String fileOriginalName, String fileType, Integer fileOrder) {
        this.schoolId = schoolId;
        this.filePath = filePath;
        this.fileName = fileName;
        this.fileOriginalName = fileOriginalName;
        this.fileType = fileType;
        this.fileOrder = fileOrder;
    }

    /**
     * Declaring the other constructor removes Java's default one, so this constructor is written
     * out for JPA, which needs a no-argument constructor to create entities.
     */
    public SchoolSceneFile() {
    }
}
