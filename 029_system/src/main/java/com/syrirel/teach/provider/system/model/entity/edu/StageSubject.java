/*
 * Maps one row of table uc_sys_edu_stage_subject, declared for both JPA and MyBatis-Plus, that
 * links a stage ID to a subject ID; Lombok @Data generates the accessors, equals, hashCode and
 * toString.
 */
package com.syrirel.teach.provider.system.model.entity.edu;

import com.baomidou.mybatisplus.annotation.TableName;
import com.syrirel.teach.common.entity.BaseEntity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

import lombok.Data;

/**
 * <p>
 * 学段关联学科
 * </p>
 */
@Entity
@Table(name = "uc_sys_edu_stage_subject")
@TableName(value = "uc_sys_edu_stage_subject")
@Data
public class StageSubject extends BaseEntity implements Serializable {

    private static final long serialVersionUID = -8768504705783837420L;

    /**
     * Sets only the two link IDs and leaves any inherited BaseEntity fields to BaseEntity's no-arg
     * constructor.
     */
    public StageSubject(Long stageId, Long subjectId){
        this.stageId = stageId;
        this.subjectId = subjectId;
    }

    /**
     * Declaring the two-argument constructor removes Java's implicit default constructor, so this
     * no-arg one is written out; JPA needs a no-arg constructor to build entities.
     */
    public StageSubject(){

    }
    /**
     * 学段ID
     */
    @Column
    private Long stageId;

    /**
     * 学科ID
     */
    @Column
    private Long subjectId;

}
