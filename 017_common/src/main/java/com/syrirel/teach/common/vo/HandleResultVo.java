/*
 * Serializable batch outcome whose counters are boxed Integers starting at 0. Updates go through
 * the getter and setter, for example setSuccessCount(getSuccessCount() + 1).
 */
package com.syrirel.teach.common.vo;

import lombok.Data;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 批量处理（导入、批量删除）结果。计数从 0 开始，调用方在其上累加；
 * result 一开始就是空 Map，ResultUtils.getResult 往里写入汇总信息。
 */
@Data
public class HandleResultVo implements Serializable {

    /**
     * errorList starts null, unlike result, and Java serialization of result works only if every
     * stored value is serializable.
     */
    private static final long serialVersionUID = 2745960466731040725L;

    /**
     * 总数
     */
    private Integer totalCount = 0;

    /**
     * 成功数
     */
    private Integer successCount = 0;

    /**
     * 失败数
     */
    private Integer errorCount = 0;

    /**
     * 失败信息
     */
    private List<String> errorList;

    /**
     * 汇总结果
     */
    private Map<String, Object> result = new HashMap<>();
}
