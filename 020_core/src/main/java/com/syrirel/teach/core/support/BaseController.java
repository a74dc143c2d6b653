/*
 * Shared helper that turns a service result into a ResultVo.
 */
package com.syrirel.teach.core.support;

import com.syrirel.teach.provider.business.api.common.vo.ResultMapper;
import com.syrirel.teach.provider.business.api.common.vo.ResultVo;

/**
 * @description: 控制层基类
 */
public abstract class BaseController {

    /**
     * 包装处理结果：Boolean.FALSE 返回失败结果（code -1，"操作失败"），其余（含 null）作为数据返回成功结果。
     */
    protected <T> ResultVo<T> handleResult(T result) {
        // Calling equals on the constant tolerates null; Integer 0 or Boolean.TRUE still go to ok.
        if (Boolean.FALSE.equals(result)) {
            return ResultMapper.error();
        }
        return ResultMapper.ok(result);
    }
}
