/*
 * Builds localized summaries of a batch action's outcome from fixed message keys: total, succeeded
 * and failed counts plus the failure texts. The four-argument getResult fills the caller's
 * HandleResultVo and its result map in place. The two-argument getResult wraps a smaller map in a
 * ResultVo through ResultMapper.ok. Every text helper ends in getMsg, which hands the key and
 * arguments to the injected MessageUtils.
 */
package com.syrirel.teach.util.message;

import com.syrirel.teach.common.enums.ActionTypeEnum;
import com.syrirel.teach.common.vo.HandleResultVo;
import com.syrirel.teach.provider.business.api.common.vo.ResultMapper;
import com.syrirel.teach.provider.business.api.common.vo.ResultVo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class ResultUtils {

    @Autowired
    private MessageUtils messageUtils;

    /**
     * 获取处理结果
     *
     * @param actionType     处理类型
     * @param handleResultVo 处理结果
     * @param successCount   成功数量
     * @param errorList      失败信息
     */
    public HandleResultVo getResult(ActionTypeEnum actionType, HandleResultVo handleResultVo, Integer successCount,
                                    List<String> errorList) {
        // This is the map already held by handleResultVo, so it must be non-null. Entries are
        // written into it directly, and it is set back on the same object at the end.
        Map<String, Object> map = handleResultVo.getResult();
        //错误结果集
        Map<String, Object> errorMap = getErrorMsg(actionType, errorList);
        //总数
        map.put("total", getTotalMsg(actionType.getName(), handleResultVo.getTotalCount()));
        //成功数
        map.put("success", getSuccessMsg(successCount));
        // With no errors this is an empty map. Otherwise it holds failCount (a formatted text) and
        // failMsg (the raw list).
        map.put("fail", errorMap);
        handleResultVo.setSuccessCount(successCount);
        // A null or empty errorList counts as 0 errors. The list itself is stored as given, so it
        // may still be null.
        Integer errorCount = null != errorList && !errorList.isEmpty() ? errorList.size() : 0;
        handleResultVo.setErrorCount(errorCount);
        handleResultVo.setErrorList(errorList);
        handleResultVo.setResult(map);
        return handleResultVo;
    }

    /**
     * Returns a new map on each call. Only errorList is read to build it.
     */
    public Map<String, Object> getErrorMsg(ActionTypeEnum actionType, List<String> errorList) {
        if (null != errorList && !errorList.isEmpty()) {
            Map<String, Object> errorMap = new HashMap<>();
            errorMap.put("failCount", getErrCountMsg(errorList.size()));
            errorMap.put("failMsg", errorList);
            return errorMap;
        }
        return new HashMap<>();
    }




    /**
     * 获取结果
     *
     * @param successCount 成功数量
     * @param errorList    失败信息
     * @return 处理结果
     */
    public ResultVo getResult(Integer successCount, List<String> errorList) {
        Map<String, Object> map = new HashMap<>();
        //成功提示
        String successMsg = messageUtils.getMessage("common.handle.success.msg", successCount);
        map.put("success", successMsg);
        map.put("fail", errorList);
        return ResultMapper.ok(map);
    }


    /**
     * 获取总数
     *
     * @param args 总数
     */
    public String getTotalMsg(Object... args) {
        String msgCode = "common.handle.total";
        return getMsg(msgCode, args);
    }


    /**
     * 获取成功提示
     *
     * @param args 参数
     */
    public String getSuccessMsg(Object... args) {
        String msgCode = "common.handle.success.msg";
        return getMsg(msgCode, args);
    }


    /**
     * 获取失败数量提示
     *
     * @param args 参数
     */
    public String getErrCountMsg(Object... args) {
        String msgCode = "common.handle.fail.count";
        return getMsg(msgCode, args);
    }

    /**
     * 获取失败提示，消息为空时返回空串
     *
     * @param actionType 处理类型
     * @param index      序号
     * @param msg        失败信息
     */
    public String getErrMsg(ActionTypeEnum actionType, Integer index, String msg) {
        // A null, empty or whitespace msg returns "" without any message lookup. Otherwise index
        // and msg become the two arguments of the fail-message key, and actionType is not read.
        if (StringUtils.isBlank(msg)) {
            return "";
        }
        return getHandleErrMsg(index, msg);
    }


    /**
     * 获取失败提示
     *
     * @param args 参数
     */
    public String getHandleErrMsg(Object... args) {
        String msgCode = "common.handle.fail.msg";
        return getMsg(msgCode, args);
    }


    /**
     * 获取消息提示
     *
     * @param msgCode 消息码
     * @param args    参数
     */
    public String getMsg(String msgCode, Object... args) {
        // Each varargs array is passed through unchanged, so placeholders in the message text are
        // filled in the order the caller gives them.
        return messageUtils.getMessage(msgCode, args);
    }

}
