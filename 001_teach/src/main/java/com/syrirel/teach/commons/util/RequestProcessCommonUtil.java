/*
 * Runs a request handler and turns its outcome into a RestResponse. Each entry point calls the
 * handler and applies the post-handler only when the result code is 0. Each also maps a
 * BusinessException to a failed response after logging it at a level chosen by its error type. The
 * validating variant first passes the request through the pre-handler and then through its
 * validateParam check, and it rethrows any other exception. The two non-validating variants
 * instead turn other exceptions into a SYSTEM_ERROR response.
 */
package com.syrirel.teach.commons.util;

import com.google.common.base.Throwables;
import com.syrirel.teach.commons.enums.ErrorType;
import com.syrirel.teach.commons.exception.BusinessException;
import com.syrirel.teach.commons.model.AbstractRequest;

import java.util.Optional;
import java.util.function.Function;
import java.util.function.Supplier;
import java.util.function.UnaryOperator;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * request处理统一类
 *
 */
public class RequestProcessCommonUtil {

    private static final Logger log = LoggerFactory.getLogger(RequestProcessCommonUtil.class);

    /**
     * 处理request及返回值(带返回值后续处理)
     * 1. 校验request参数。
     * 2. 调用更新处理逻辑。
     * 3. 组装返回值。
     *
     * @param request     请求参数体
     * @param processFun  处理逻辑
     * @param <T>         请求参数类型
     * @param <R>         返回数据类型
     * @param postHandler 返回值后续处理
     * @param preHandler  处理前前置处理
     * @return 返回体
     */
    public static <T extends AbstractRequest, R> RestResponse<R> processHavingPostHandler(T request,
                                                                                         Function<T, RestResponse<R>> processFun,
                                                                                         UnaryOperator<RestResponse<R>> postHandler,
                                                                                         UnaryOperator<T> preHandler) {
        try {
            // The preHandler's return value replaces the request, so validation and processing see
            // the pre-handled request.
            request = preHandler.apply(request);
            // A validation message stops processing before processFun runs, and it is returned as
            // a failure together with the request's pager.
            Optional<String> valid = request.validateParam();
            if (valid.isPresent()) {
                return RestResponse.fail(valid.get(), request.getPager());
            }
            final RestResponse<R> result = processFun.apply(request);
            // A non-zero code means the handler already failed, so its result is returned without
            // post-processing.
            return result.getCode() == 0 ? postHandler.apply(result) : result;
        } catch (BusinessException e) {
            printBusinessExceptionLog(e);
            // If preHandler itself threw, the assignment above never happened, so request is still
            // the original object and its pager is used.
            return RestResponse.fail(e.getErrorCode(), e.getErrorMsg(), request.getPager(),e.getErrorType());
        } catch (Exception e) {
            log.error("process fail, unknown error", e);
            // Unlike the other two entry points, unknown exceptions propagate to the caller after
            // they are logged.
            throw e;
        }
    }


    /**
     * 处理request及返回值(不需要校验 && 带返回值后续处理)
     * 1. 不校验request参数。
     * 2. 调用更新处理逻辑。
     * 3. 组装返回值。
     *
     * @param request     请求参数体
     * @param fun         请求处理逻辑
     * @param postHandler 返回值后续处理
     * @param <T>         请求参数类型
     * @param <R>         返回数据类型
     * @return 返回体
     */
    public static <T, R> RestResponse<R> processWithoutValidateHavingPostHandler(T request, Function<T, RestResponse<R>> fun,
                                                                                 UnaryOperator<RestResponse<R>> postHandler) {
        try {
            log.debug("request {}", request);
            final RestResponse<R> result = fun.apply(request);
            return result.getCode() == 0 ? postHandler.apply(result) : result;
        } catch (BusinessException e) {
            printBusinessExceptionLog(e);
            // Only the exception's error code is passed to the failure response, with no pager.
            return RestResponse.fail(e.getErrorCode());
        } catch (Exception e) {
            log.error("process fail, unknown error", e);
            // The exception message is prefixed and tagged SYSTEM_ERROR, so callers receive a
            // failed response instead of the exception.
            return RestResponse.fail("Process error: " + e.getMessage(), ErrorType.SYSTEM_ERROR);
        }
    }

    public static <R> RestResponse<R> processWithoutParamHavingPostHandler(Supplier<RestResponse<R>> fun, UnaryOperator<RestResponse<R>> postHandler) {
        try {
            final RestResponse<R> result = fun.get();
            // As in the other variants, the post-handler sees only successful results.
            return result.getCode() == 0 ? postHandler.apply(result) : result;
        } catch (BusinessException e) {
            printBusinessExceptionLog(e);
            return RestResponse.fail(e.getErrorCode());
        } catch (Exception e) {
            log.error("process fail, unknown error", e);
            return RestResponse.fail("Process error: " + e.getMessage(), ErrorType.SYSTEM_ERROR);
        }

    }

    private static void printBusinessExceptionLog(BusinessException e) {
        ErrorType errorType = e.getErrorType();
        // BUSINESS_WARN logs at warn level and BUSINESS_INFO at info level; every other type falls
        // through to error level, and each entry includes the full stack trace.
        switch (errorType) {
            case BUSINESS_WARN:
                log.warn("process fail, business exception : {}, {}", e.getErrorCode(), Throwables.getStackTraceAsString(e));
                break;
            case BUSINESS_INFO:
                log.info("process fail, business exception : {}, {}", e.getErrorCode(), Throwables.getStackTraceAsString(e));
                break;
            default:
                log.error("process fail, business exception : {}, {}", e.getErrorCode(), Throwables.getStackTraceAsString(e));
        }
    }
}
