/*
 * Wraps a request handler in shared steps: request logging, optional parameter validation,
 * post-processing of successful responses, and conversion of BusinessException into failure
 * responses. The three entry points differ only in their input and which steps they run. Only the
 * first runs the caller's pre-handler and the request's validateParam. A post-handler runs only
 * when the handler's response code is 0. Business exceptions are logged at a level chosen by their
 * error type, and a universe error code takes precedence over the plain error code.
 */
package com.syrirel.teach.util;

import com.google.common.base.Throwables;
import com.syrirel.teach.commons.enums.ErrorType;
import com.syrirel.teach.exception.BusinessException;
import com.syrirel.teach.commons.model.AbstractRequest;
import com.syrirel.teach.commons.util.RestResponse;

import java.util.Optional;
import java.util.function.Function;
import java.util.function.Supplier;
import java.util.function.UnaryOperator;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 标准处理过程抽象共同逻辑
 *
 */
public class RequestProcessCommonUtil {

  private static final Logger log = LoggerFactory.getLogger(RequestProcessCommonUtil.class);

  /**
   * 标准请求处理过程
   *
   * @param request     请求
   * @param processFun  处理请求
   * @param postHandler 后置处理
   * @param preHandler  预处理（打印日志或其它）
   * @param <T>         请求类型
   * @param <R>         处理结果类型
   * @return 返回结果
   */
  public static <T extends AbstractRequest, R> RestResponse<R> processHavingPostHandler(T request,
      Function<T, RestResponse<R>> processFun, UnaryOperator<RestResponse<R>> postHandler, UnaryOperator<T> preHandler) {

    // The pre-handler's return value is discarded, so validation and processing always use the
    // original request object.
    try {
      // 预处理
      preHandler.apply(request);

      //参数校验
      Optional<String> valid = request.validateParam();
      // A validation message ends processing before processFun runs, so the handler never sees a
      // request that failed validation.
      if (valid.isPresent()) {
        return RestResponse.fail(valid.get(), request.getPager());
      }

      //执行正式方法
      RestResponse<R> result = processFun.apply(request);

      //过程成功
      //后置处理
      return result.getCode() == 0 ? postHandler.apply(result) : result;

    } catch (BusinessException e) {
      printBusinessExceptionLog(e);

      // When a universe code is set it wins over the plain error code, and the pager is passed as
      // null instead of the request's pager.
      if (e.getUniverseErrorCode() != null) {
        return RestResponse.failWithUniverseErrorCode(e.getUniverseErrorCode(), e.getErrorMsg(), null, e.getErrorType());
      }
      return RestResponse.fail(e.getErrorCode(), e.getErrorMsg(), request.getPager(), e.getErrorType());
    } catch (Exception e) {
      log.error("process fail, unknown error", e);
      // Unlike the other two entry points, an unknown exception is rethrown after logging rather
      // than turned into a failure response.
      throw e;
    }
  }

  /**
   * 标准请求处理过程
   *
   * @param request     请求
   * @param fun         处理请求
   * @param postHandler 后置处理
   * @param <T>         请求类型
   * @param <R>         处理结果类型
   * @return 返回结果
   */
  public static <T, R> RestResponse<R> processWithoutValidateHavingPostHandler(T request,
      Function<T, RestResponse<R>> fun, UnaryOperator<RestResponse<R>> postHandler) {
    try {
      // 打印请求日志
      log.debug("request {}", request);

      RestResponse<R> result = fun.apply(request);
      // The post-handler sees only successful responses; for example, a result with code 1 is
      // returned unchanged.
      return result.getCode() == 0 ? postHandler.apply(result) : result;

    } catch (BusinessException e) {
      printBusinessExceptionLog(e);

      if (e.getUniverseErrorCode() != null) {
        return RestResponse.failWithUniverseErrorCode(e.getUniverseErrorCode(), e.getErrorMsg(), null, e.getErrorType());
      }
      // Without a universal code, the error code is passed on with the exception's own message.
      // The error type is not included here.
      return RestResponse.fail(e.getErrorCode(), e.getErrorMsg());

    } catch (Exception e) {
      log.error("process fail, unknown error", e);
      // Any non-business exception thrown by fun becomes a SYSTEM_ERROR failure whose message
      // carries the exception's own message.
      return RestResponse.fail("Process error: " + e.getMessage(), ErrorType.SYSTEM_ERROR);
    }
  }

  /**
   * 无参数的标准请求处理过程
   *
   * @param fun         处理请求
   * @param postHandler 后置处理
   * @param <R>         处理结果类型
   * @return 返回结果
   */
  public static <R> RestResponse<R> processWithoutParamHavingPostHandler(Supplier<RestResponse<R>> fun,
      UnaryOperator<RestResponse<R>> postHandler) {
    try {
      RestResponse<R> result = fun.get();
      return result.getCode() == 0 ? postHandler.apply(result) : result;

    } catch (BusinessException e) {
      printBusinessExceptionLog(e);

      if (e.getUniverseErrorCode() != null) {
        return RestResponse.failWithUniverseErrorCode(e.getUniverseErrorCode(), e.getErrorMsg(), null, e.getErrorType());
      }
      return RestResponse.fail(e.getErrorCode(), e.getErrorMsg());

    } catch (Exception e) {
      log.error("process fail, unknown error", e);
      return RestResponse.fail("Process error: " + e.getMessage(), ErrorType.SYSTEM_ERROR);
    }
  }

  /**
   * 打印业务异常log
   * @param e 业务异常
   */
  private static void printBusinessExceptionLog(BusinessException e) {
    // 打印错误日志
    ErrorType errorType = e.getErrorType();
    // BUSINESS_WARN logs at warn, BUSINESS_INFO at info, and every other error type at error; the
    // stack trace is rendered into the message text.
    switch (errorType){
      case BUSINESS_WARN:
        log.warn("process fail, business exception : {}, {}", e.getErrorCode(),Throwables.getStackTraceAsString(e));
        break;
      case BUSINESS_INFO:
        log.info("process fail, business exception : {}, {}", e.getErrorCode(),Throwables.getStackTraceAsString(e));
        break;
      default:
        log.error("process fail, business exception : {}, {}", e.getErrorCode(),Throwables.getStackTraceAsString(e));

    }
  }
}
