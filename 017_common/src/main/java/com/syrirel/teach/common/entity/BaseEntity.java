/*
 * Base for persistent entities. MyBatis-Plus treats id as the table key and fills it on insert
 * when it is null, and JPA maps these five fields into each subclass's table. Lombok equality uses
 * only these fields, because callSuper is false.
 */
package com.syrirel.teach.common.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.extension.activerecord.Model;

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.time.LocalDateTime;

import javax.persistence.Id;
import javax.persistence.MappedSuperclass;

/**
 * @description: 实体类公共属性
 * 继承 MyBatis-Plus 的 Model，子类可直接 insert()/updateById()。
 * id 未赋值时插入前按雪花算法生成（与 PubUtils.snowFlakeId() 同一生成器）。
 */
@Data
@EqualsAndHashCode(callSuper = false)
@MappedSuperclass
public class BaseEntity extends Model<BaseEntity> {

    /**
     * The fixed serialVersionUID keeps Java serialization of subclasses compatible as long as
     * these fields keep their types.
     */
    private static final long serialVersionUID = -7356432473318404386L;

    /**
     * 主键id
     */
    @Id
    @TableId(type = IdType.ASSIGN_ID)
    private Long id;

    /**
     * 记录id
     */
    private Long dataId;

    /**
     * 是否有效 0,有效;1,删除（见 GlobalEnum.DEL_FLAG）
     */
    private String delFlag;

    /**
     * 创建时间
     */
    private LocalDateTime createdTime;

    /**
     * 更新时间
     */
    private LocalDateTime updatedTime;
}
