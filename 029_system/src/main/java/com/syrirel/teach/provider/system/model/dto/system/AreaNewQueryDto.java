/*
 * Plain query holder with a single name filter; it extends no base class and carries no
 * @QueryField marks.
 */
package com.syrirel.teach.provider.system.model.dto.system;

import lombok.Data;

import java.io.Serializable;

/**
 * 政区查询条件，与 UcAreaNewQueryDto 同形
 */
@Data
public class AreaNewQueryDto implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 名称（模糊）
     */
    private String name;

}
