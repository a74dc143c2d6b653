/*
 * Turns exceptions that escape controllers into response bodies and logs the failing request.
 * Spring routes each exception to the handler with the closest matching type: validation failures
 * go to handleValidException, the user-centre BusinessException goes to
 * handleProviderBusinessException, and everything else goes to handleControllerApiException. Every
 * handler except the validation one calls printRequestInfo. It gathers the path, the parameters
 * and, for ajax requests, the body, masks password values, and logs at a level chosen from the
 * ErrorType.
 */
package com.syrirel.teach.config;

import com.alibaba.fastjson.JSON;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.syrirel.teach.commons.enums.ErrorType;
import com.syrirel.teach.exception.BusinessException;
import com.syrirel.teach.provider.business.api.common.vo.ResultMapper;
import com.syrirel.teach.provider.business.api.common.vo.ResultVo;
import com.syrirel.teach.commons.util.RestResponse;
import com.syrirel.teach.commons.util.WebCommonsUtils;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.catalina.connector.ClientAbortException;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.http.converter.HttpMessageNotReadableException;
import org.springframework.validation.ObjectError;
import org.springframework.web.HttpRequestMethodNotSupportedException;
import org.springframework.web.bind.MethodArgumentNotValidException;
import org.springframework.web.bind.MissingServletRequestParameterException;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.RestControllerAdvice;
import org.springframework.web.method.annotation.MethodArgumentTypeMismatchException;
import org.springframework.web.multipart.MultipartException;

/**
 * @Description 全局异常处理类，目前只在controller层有用，全部统一打印错误信息
 */
@RestControllerAdvice
public class GlobalExceptionAdvice {

    private static final Logger log = LoggerFactory.getLogger(GlobalExceptionAdvice.class);

    /**
     * 功能描述: 处理异常
     *
     * @param e
     * @param request
     * @return com.syrirel.teach.commons.util.RestResponse
     */
    @ExceptionHandler(value = {SQLException.class, BusinessException.class, Exception.class, IllegalArgumentException.class, MissingServletRequestParameterException.class, ClientAbortException.class, HttpRequestMethodNotSupportedException.class,
            MultipartException.class, MethodArgumentTypeMismatchException.class,HttpMessageNotReadableException.class})
    RestResponse handleControllerApiException(HttpServletRequest request, Throwable e) {

        // The instanceof chain is checked from top to bottom. Framework request errors return at
        // once with a fixed message logged at info, while the teach BusinessException is only
        // captured here and answered after the chain.
        RestResponse restResponse;
        BusinessException businessException = null;

        if(e instanceof MissingServletRequestParameterException ){
            // 1. 缺少参数
            restResponse = RestResponse.fail("缺少参数");
            printRequestInfo(request, e, ErrorType.BUSINESS_INFO);
            return restResponse;
        }else if(e instanceof ClientAbortException){
            //2. 断开管道
            restResponse = RestResponse.fail("断开的管道");
            printRequestInfo(request, e, ErrorType.BUSINESS_INFO);
            return restResponse;
        }else if(e instanceof HttpRequestMethodNotSupportedException){
            // 3. 请求方式错误
            restResponse = RestResponse.fail("请求方式错误");
            printRequestInfo(request, e, ErrorType.BUSINESS_INFO);
            return restResponse;
        } else if(e instanceof MethodArgumentTypeMismatchException|| e instanceof HttpMessageNotReadableException ){
            restResponse = RestResponse.fail("参数异常");
            printRequestInfo(request, e, ErrorType.BUSINESS_INFO);
            return restResponse;
        }else if(e instanceof  BusinessException){
            businessException = (BusinessException) e;
        }else if(e instanceof com.syrirel.teach.commons.exception.BusinessException){
            // the question-bank and show-center exception keeps its own code, message and type
            com.syrirel.teach.commons.exception.BusinessException commonsException = (com.syrirel.teach.commons.exception.BusinessException) e;
            // The exception's own type is passed to the logger, so its log level follows that type
            // rather than the fixed info level of the framework cases above.
            restResponse = RestResponse.fail(commonsException.getErrorCode(), commonsException.getErrorMsg(), null, commonsException.getErrorType());
            printRequestInfo(request, e, commonsException.getErrorType());
            return restResponse;
        }

        // A universe error code takes precedence over the plain error code. Both branches reuse
        // the exception's message and type, and the type also selects the log level.
        if (businessException  != null && businessException.getUniverseErrorCode() != null ) {
            ErrorType errorType = businessException.getErrorType();
            restResponse = RestResponse.failWithUniverseErrorCode(businessException.getUniverseErrorCode(), businessException.getErrorMsg(), null, businessException.getErrorType());
            printRequestInfo(request, e,errorType);
            return restResponse;
        }else if (businessException != null) {
            ErrorType errorType = businessException.getErrorType();
            restResponse = RestResponse.fail(businessException.getErrorCode(), businessException.getErrorMsg(),
                    null, businessException.getErrorType());
            printRequestInfo(request, e, errorType);
        } else {
            // Any other exception, for example a SQLException, returns only the generic
            // SYSTEM_ERROR description, while its full stack trace is logged at error level.
            ErrorType errorType = ErrorType.SYSTEM_ERROR;
            restResponse = RestResponse.fail(errorType.getDesc());
            printRequestInfo(request, e, errorType);
        }
        return restResponse;
    }

    /**
     * The user-centre services answer in ResultVo, so their BusinessException does too: its error code
     * and its message.
     */
    @ExceptionHandler(com.syrirel.teach.common.exception.BusinessException.class)
    public ResultVo<Object> handleProviderBusinessException(HttpServletRequest request, com.syrirel.teach.common.exception.BusinessException e) {
        printRequestInfo(request, e, ErrorType.BUSINESS_ERROR);
        // Responds with the code from the exception's common error and the exception's message,
        // and always logs as BUSINESS_ERROR, which is error level.
        return ResultMapper.error(e.getCommonError().getCode(), e.getMessage());
    }

    /**
     * 功能描述: 处理参数校验异常
     *
     * @param e
     * @return com.syrirel.teach.commons.util.RestResponse
     */
    @ExceptionHandler(MethodArgumentNotValidException.class)
    public RestResponse handleValidException(MethodArgumentNotValidException e) {
        // Only the first binding error is reported, so with two invalid fields the client sees one
        // default message. This handler writes nothing to the log.
        ObjectError objectError = e.getBindingResult().getAllErrors().get(0);
        return RestResponse.fail(objectError.getDefaultMessage());
    }


    private void printRequestInfo(HttpServletRequest request, Throwable ex, ErrorType errorType) {
        Map<String, Object> requestInfo = basicRequestInfo(request);
        // The body stays empty for non-ajax requests or when reading it fails, and the log then
        // shows json [].
        String json = "";
        try {
            if (WebCommonsUtils.isAjaxRequest(request)) {
                json = WebCommonsUtils.getRequestBodyString(request);
            }
        } catch (IOException e) {
            log.warn("json conversion error, exception: ", e);
        }
        // Any body that contains password, in any letter case, is masked as a whole rather than
        // field by field, so a login payload is logged as ******.
        if (StringUtils.containsIgnoreCase(json, "password")) {
            json = "******";
        }
        String requestInfoStr = JSON.toJSONString(requestInfo);
        // SYSTEM_ERROR and BUSINESS_ERROR log at error, BUSINESS_WARN at warn, and BUSINESS_INFO
        // or any other type at info. Every level includes the full stack trace.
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
            case BUSINESS_INFO:
            default:
                log.info("request info: {}, json [{}], system error: {}", requestInfoStr, json, Throwables.getStackTraceAsString(ex));
                break;
        }
    }

    private Map<String, Object> basicRequestInfo(HttpServletRequest request) {
        String servletPath = request.getServletPath();
        Map<String, String> paramMap = WebCommonsUtils.getParameterMap(request);
        if (paramMap != null) {
            // The parameters are copied into a new map before masking, so the map returned by
            // WebCommonsUtils is left unchanged.
            paramMap = Maps.newHashMap(paramMap);
            // Keys are matched by substring in any letter case, so the values of newPassword or
            // PASSWORD_CONFIRM are also replaced with ******.
            paramMap.replaceAll((k, v) -> StringUtils.containsIgnoreCase(k, "password") ? "******" : v);
        }
        Map<String, Object> map = Maps.newHashMapWithExpectedSize(2);
        map.put("path", servletPath);
        map.put("param", paramMap);
        return map;
    }


}
