/*
 * Join row in uc_sys_edu_stage_grade that links a stage to one grade. The stage id is held as Long
 * and the grade id as Integer.
 */
package com.syrirel.teach.provider.system.model.entity.edu;

import com.baomidou.mybatisplus.annotation.TableName;
import com.syrirel.teach.common.entity.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

import javax.persistence.Entity;
import javax.persistence.Table;

@Data
@EqualsAndHashCode(callSuper = false)
@Entity
@Table(name = "uc_sys_edu_stage_grade")
@TableName(value = "uc_sys_edu_stage_grade")
public class StageGrade extends BaseEntity  {

    private Long stageId;
    private Integer gradeId;

    public StageGrade(Long stageId, Integer gradeId) {
        this.stageId = stageId;
        this.gradeId = gradeId;
    }

    /**
     * Kept for the persistence frameworks, because the two-argument constructor removes Java's
     * implicit one.
     */
    public StageGrade() {
    }
}
