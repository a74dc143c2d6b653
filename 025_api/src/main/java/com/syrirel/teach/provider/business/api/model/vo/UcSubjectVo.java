/*
 * Subject view with a name, a code and a single owning stage id; callSuper = true makes the
 * inherited id part of equals and hashCode.
 */
package com.syrirel.teach.provider.business.api.model.vo;

import com.syrirel.teach.provider.business.api.common.vo.BaseBriefVo;

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;

/**
 * 学科
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class UcSubjectVo extends BaseBriefVo implements Serializable {

    private static final long serialVersionUID = 6519377003937650455L;

    /**
     * 名称
     */
    private String name;

    /**
     * 代码
     */
    private String code;

    /**
     * 学段ID
     */
    private Long stageId;
}
