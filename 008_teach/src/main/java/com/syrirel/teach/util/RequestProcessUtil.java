package com.syrirel.teach.util;

import com.syrirel.teach.commons.model.AbstractRequest;
import com.syrirel.teach.commons.util.RestResponse;

import java.util.function.Function;
import java.util.function.Supplier;
import java.util.function.UnaryOperator;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class RequestProcessUtil {
  private static final Logger log = LoggerFactory.getLogger(RequestProcessUtil.class);


  /**
   * 标准请求处理过程
   *
   * @param request 请求
   * @param fun     处理请求
   * @param <T>     请求类型
   * @param <R>     处理结果类型
   * @return 返回结果
   */
  public static <T extends AbstractRequest, R> RestResponse<R> process(T request,
      Function<T, RestResponse<R>> fun) {
    // The identity post-handler returns a successful result unchanged.
    return processHavingPostHandler(request, fun, r -> r);
  }

  /**
   * 标准请求处理过程
   *
   * @param request     请求
   * @param processFun  处理请求
   * @param postHandler 后置处理
   * @param <T>         请求类型
   * @param <R>         处理结果类型
   * @return 返回结果
   */
  public static <T extends AbstractRequest, R> RestResponse<R> processHavingPostHandler(T request,
      Function<T, RestResponse<R>> processFun, UnaryOperator<RestResponse<R>> postHandler) {
    // The pre-handler only logs at debug. It returns the request it closed over, which the common
    // util then uses.
    return RequestProcessCommonUtil.processHavingPostHandler(request, processFun, postHandler, r -> {
      // 记录请求日志信息
      log.debug("request {}", request);
      return request;
    });
  }


  /**
   * 无参数校验的标准请求处理过程
   *
   * @param request 请求
   * @param fun     处理请求
   * @param <T>     请求类型
   * @param <R>     处理结果类型
   * @return 返回结果
   */
  public static <T, R> RestResponse<R> processWithoutValidate(T request, Function<T, RestResponse<R>> fun) {
    // validateParam is never called here, so the request type need not extend AbstractRequest.
    return RequestProcessCommonUtil.processWithoutValidateHavingPostHandler(request, fun, r -> r);
  }

  /**
   * 无参数的标准请求处理过程
   *
   * @param fun         处理请求
   * @param <R>         处理结果类型
   * @return 返回结果
   */
  public static <R> RestResponse<R> processWithoutParam(Supplier<RestResponse<R>> fun) {
    // The identity post-handler is used here. Exceptions become failed responses instead of
    // propagating.
    return RequestProcessCommonUtil.processWithoutParamHavingPostHandler(fun, r -> r);
  }
}
