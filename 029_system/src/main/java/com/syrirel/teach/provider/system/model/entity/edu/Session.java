/*
 * Maps one school session row of uc_sys_edu_session for both JPA and MyBatis-Plus. It does not
 * extend BaseEntity, so its id and delete flag are declared here.
 */
package com.syrirel.teach.provider.system.model.entity.edu;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 届
 */
@Data
@Entity
@Table(name = "uc_sys_edu_session")
@TableName(value = "uc_sys_edu_session")
public class Session implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 届ID
     */
    @Id
    @TableId(type = IdType.ASSIGN_ID)
    private Long sessionId;

    /**
     * 届名称
     */
    private String sessionName;

    /**
     * 删除标记（GlobalEnum.DEL_FLAG）
     */
    private String deleteFlag;

}
