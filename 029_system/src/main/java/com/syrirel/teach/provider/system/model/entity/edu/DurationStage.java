/*
 * Join row in uc_sys_edu_duration_stage that links one duration to one stage. It can be built
 * empty for the persistence frameworks or with both ids at once.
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
@Table(name = "uc_sys_edu_duration_stage")
@TableName(value = "uc_sys_edu_duration_stage")
public class DurationStage extends BaseEntity  {

    /**
     * 学程id
     */
    private Long durationId;

    /**
     * 学段ID
     */
    private Long stageId;

    public DurationStage() {
    }

    /**
     * Sets both link ids; because callSuper is false, equals and hashCode compare just these two.
     */
    public DurationStage(Long durationId, Long stageId) {
        this.durationId = durationId;
        this.stageId = stageId;
    }
}
