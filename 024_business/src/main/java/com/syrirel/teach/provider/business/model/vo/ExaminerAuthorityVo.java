/*
 * Examiner authority tree node returned to clients. children nests the lower levels, so a node can
 * carry its whole subtree. equals ignores BaseBriefVo fields because callSuper is false.
 */
package com.syrirel.teach.provider.business.model.vo;

import com.syrirel.teach.provider.business.api.common.vo.BaseBriefVo;

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;
import java.util.List;

/**
 * 阅卷权限Vo，树节点
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class ExaminerAuthorityVo extends BaseBriefVo implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 名称
     */
    private String name;

    /**
     * 代码
     */
    private String code;

    /**
     * 上级ID
     */
    private Long parentId;

    /**
     * 层级
     */
    private Integer level;

    /**
     * 排序
     */
    private Integer sort;

    /**
     * 备注
     */
    private String remark;

    /**
     * 下级
     */
    private List<ExaminerAuthorityVo> children;

}
