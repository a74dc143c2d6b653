/*
 * Duration entity stored in uc_sys_edu_duration and mapped for both JPA and MyBatis-Plus. It adds
 * only a maximum grade to CommonEduInfo.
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
 * @Description: <p> 学程</p>
 */
@Data
@EqualsAndHashCode(callSuper = false)
@Entity
@Table(name = "uc_sys_edu_duration")
@TableName(value = "uc_sys_edu_duration")
public class Duration extends CommonEduInfo implements Serializable {

    private static final long serialVersionUID = 7888545032731301900L;

    /**
     * Because callSuper is false, equals and hashCode compare only maxGrade.
     */
    @Column(columnDefinition = "int  comment '最大年级'")
    private Integer maxGrade;

}
