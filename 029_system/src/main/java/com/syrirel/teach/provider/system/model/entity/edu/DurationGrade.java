/*
 * Join row in uc_sys_edu_duration_grade that links one duration to one grade. It can be built
 * empty for the persistence frameworks or with both ids at once.
 */
package com.syrirel.teach.provider.system.model.entity.edu;

import com.baomidou.mybatisplus.annotation.TableName;
import com.syrirel.teach.common.entity.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * @Description: <p>学程对应的年级</p>
 */
@Data
@EqualsAndHashCode(callSuper = false)
@Entity
@Table(name = "uc_sys_edu_duration_grade")
@TableName(value = "uc_sys_edu_duration_grade")
public class DurationGrade extends BaseEntity {

    /**
     * Because callSuper is false, equality rests on durationId and gradeId alone.
     */
    private Long durationId;
    private Integer gradeId;

    public DurationGrade() {
    }

    public DurationGrade(Long durationId, Integer gradeId) {
        this.durationId = durationId;
        this.gradeId = gradeId;
    }
}
