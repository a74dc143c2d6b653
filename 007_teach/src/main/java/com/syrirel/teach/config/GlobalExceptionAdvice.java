/*
 * Turns any exception thrown by a controller into a RestResponse failure and logs the request that
 * caused it. Known Spring and servlet exceptions are checked first; each gets a fixed or
 * message-based reply and is logged at BUSINESS_INFO. A BusinessException supplies its own code,
 * message and error type, and anything else becomes SYSTEM_ERROR. Outside the pro profile, as
 * reported by EvnContext, non-business exceptions return their raw message and are not logged.
 * Parameters whose names contain "password" are masked in the log, and so is any whole body that
 * mentions it.
 */
package com.syrirel.teach.config;

import com.alibaba.fastjson.JSON;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.syrirel.teach.commons.enums.ErrorType;
import com.syrirel.teach.commons.exception.BusinessException;
import com.syrirel.teach.commons.util.RestResponse;
import com.syrirel.teach.commons.util.WebCommonsUtils;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.apache.catalina.connector.ClientAbortException;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.http.converter.HttpMessageNotReadableException;
import org.springframework.validation.FieldError;
import org.springframework.web.HttpRequestMethodNotSupportedException;
import org.springframework.web.bind.MethodArgumentNotValidException;
import org.springframework.web.bind.MissingServletRequestParameterException;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.RestControllerAdvice;
import org.springframework.web.method.annotation.MethodArgumentTypeMismatchException;
import org.springframework.web.multipart.MultipartException;

@RestControllerAdvice
public class GlobalExceptionAdvice {
    private final static Logger log = LoggerFactory.getLogger(GlobalExceptionAdvice.class);

    @Resource
    private EvnContext evnContext;

    /**
     * Exception.class already covers every other listed type, so all of them land here and the
     * instanceof chain below does the real routing.
     */
    @ExceptionHandler({
            SQLException.class, BusinessException.class, Exception.class, IllegalArgumentException.class,
            MissingServletRequestParameterException.class, ClientAbortException.class,
            HttpRequestMethodNotSupportedException.class, MultipartException.class,
            MethodArgumentTypeMismatchException.class, MethodArgumentNotValidException.class,
            HttpMessageNotReadableException.class
    })
    RestResponse handleControllerApiException(HttpServletRequest request, Throwable e) {
        RestResponse restResponse;
        BusinessException businessException = null;
        e.printStackTrace();
        // Each early branch returns before the profile check, so these replies are the same in
        // every environment.
        if (e instanceof MissingServletRequestParameterException) {
            restResponse = RestResponse.fail("缺少参数");
            printRequestInfo(request, e, ErrorType.BUSINESS_INFO);
            return restResponse;

        }
        if (e instanceof ClientAbortException) {
            restResponse = RestResponse.fail("断开的管道");
            printRequestInfo(request, e, ErrorType.BUSINESS_INFO);
            return restResponse;

        }
        if (e instanceof HttpRequestMethodNotSupportedException) {
            restResponse = RestResponse.fail("请求方式错误");
            printRequestInfo(request, e, ErrorType.BUSINESS_INFO);
            return restResponse;

        }


        if (e instanceof MethodArgumentTypeMismatchException||e instanceof HttpMessageNotReadableException) {
            // Uses the exception's own message when it has non-blank text, and otherwise the
            // generic parameter-error text.
            restResponse = RestResponse.fail(StringUtils.isNotBlank(e.getMessage())?e.getMessage():"参数异常");
            printRequestInfo(request, e, ErrorType.BUSINESS_INFO);
            return restResponse;
        }

        if (e instanceof MethodArgumentNotValidException) {
            // Only the first field error is reported. If the binding result has no field error,
            // requireNonNull throws NullPointerException from inside this handler.
            String errorMessage = Objects.requireNonNull(((MethodArgumentNotValidException) e).getBindingResult()
                            .getFieldError())
                    .getDefaultMessage();
            restResponse = RestResponse.fail(StringUtils.isNotBlank(errorMessage) ? errorMessage : "参数异常");
            printRequestInfo(request, e, ErrorType.BUSINESS_INFO);
            return restResponse;
        }
        if (e instanceof BusinessException) {
            businessException = (BusinessException) e;
        }


        if ((e instanceof RuntimeException)) {
            e.printStackTrace();
        }
        // In non-production profiles, a non-business exception returns its raw message with
        // SYSTEM_ERROR and returns before printRequestInfo, so it is not logged here.
        if (!evnContext.isProd()) {
            if (Objects.isNull(businessException)) {
                restResponse = RestResponse.fail(e.getMessage(), ErrorType.SYSTEM_ERROR);
                return restResponse;
            }
        }


        ErrorType errorType;
        if (businessException != null) {
            errorType = businessException.getErrorType();
            // The (Object) cast fixes which fail overload the null data argument binds to. The
            // error type from the exception also decides the log level below.
            restResponse = RestResponse.fail(businessException.getErrorCode(), businessException.getErrorMsg(), (Object) null, businessException.getErrorType());
        } else {
            errorType = ErrorType.SYSTEM_ERROR;
            // In production only the SYSTEM_ERROR description is sent, so the exception detail
            // stays out of the reply.
            restResponse = RestResponse.fail(errorType.getDesc());
        }

        printRequestInfo(request, e, errorType);
        return restResponse;
    }


    /**
     * 请求信息的日志打印
     *
     * @param request
     * @param ex
     */
    private void printRequestInfo(HttpServletRequest request, Throwable ex, ErrorType errorType) {
        //打印JSON类型参数
        Map<String, Object> requestInfo = basicRequestInfo(request);
        String json = StringUtils.EMPTY;

        try {
            // The body is read only for requests that WebCommonsUtils treats as Ajax; if reading
            // fails, json stays empty and a warning is logged.
            if (WebCommonsUtils.isAjaxRequest(request)){
                json = WebCommonsUtils.getRequestBodyString(request);
            }
        } catch (IOException e) {
            log.warn("json conversion error, exception: ", e);
        }
        // The whole body is replaced, not just one field, whenever its text mentions password in
        // any letter case.
        if (StringUtils.containsIgnoreCase(json, "password")) {
            json = "******";
        }

        String requestInfoStr = JSON.toJSONString(requestInfo);

        // SYSTEM_ERROR and BUSINESS_ERROR log at error level and BUSINESS_WARN at warn; every
        // other type, BUSINESS_INFO included, logs at info. Each entry carries the full stack
        // trace.
        switch (errorType) {
            case SYSTEM_ERROR:
                log.error("request info: {}, json [{}], system error: {}", requestInfoStr, json, Throwables.getStackTraceAsString(ex));
                break;
            case BUSINESS_ERROR:
                log.error("request info: {}, json [{}], system error: {}", requestInfoStr, json, Throwables.getStackTraceAsString(ex));
                break;
            case BUSINESS_WARN:
                log.warn("request info: {}, json [{}], system error: {}", requestInfoStr, json, Throwables.getStackTraceAsString(ex));
                break;
            default:
                log.info("request info: {}, json [{}], system error: {}", requestInfoStr, json, Throwables.getStackTraceAsString(ex));
        }
    }

    private Map<String, Object> basicRequestInfo(HttpServletRequest request) {
        String servletPath = request.getServletPath();
        Map<String, String> paramMap = WebCommonsUtils.getParameterMap(request);
        if (paramMap != null) {
            // Copying first means replaceAll below changes only this copy, not the map
            // WebCommonsUtils returned.
            paramMap = Maps.newHashMap(paramMap);
            // The key match ignores case, so the values of both userPassword and PASSWORD become
            // "******".
            paramMap.replaceAll((k, v) -> StringUtils.containsIgnoreCase(k, "password") ? "******" : v);
        }

        Map<String, Object> map = Maps.newHashMapWithExpectedSize(2);
        map.put("path", servletPath);
        map.put("param", paramMap);

        return map;
    }

}
