package com.syrirel.teach.commons.util;

import com.syrirel.teach.commons.model.AbstractRequest;

import java.util.function.Function;
import java.util.function.Supplier;
import java.util.function.UnaryOperator;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 *  request处理统一类
 *
 */
public final class RequestProcessUtil {

    private static final Logger log = LoggerFactory.getLogger(RequestProcessUtil.class);

    /**
     * <p>
     * 1. 校验request参数。
     * 2. 调用更新处理逻辑。
     * 3. 组装返回值。
     * </p>
     *
     * @param request
     * @param fun
     * @param <T>
     * @param <R>
     * @return
     */
    public static <T extends AbstractRequest, R> RestResponse<R> process(T request, Function<T, RestResponse<R>> fun) {
        // Identity post handler, so the processed response is returned as is.
        return processHavingPostHandler(request, fun, r -> r);
    }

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
     * @return 返回体
     */
    public static <T extends AbstractRequest, R> RestResponse<R> processHavingPostHandler(T request,
                                                                                         Function<T, RestResponse<R>> processFun,
                                                                                         UnaryOperator<RestResponse<R>> postHandler
    ) {
        // This preHandler only logs the request at debug level and returns it unchanged.
        return RequestProcessCommonUtil.processHavingPostHandler(request, processFun, postHandler, r -> {
            log.debug("request {}", request);
            return request;
        });
    }

    /**
     * <p>
     * 1. 不校验request参数。
     * 2. 调用更新处理逻辑。
     * 3. 组装返回值。
     * </p>
     *
     * @param request
     * @param fun
     * @param <T>
     * @param <R>
     * @return
     */
    public static <T, R> RestResponse<R> processWithoutValidate(T request, Function<T, RestResponse<R>> fun) {
        // Skips validateParam, so the request need not extend AbstractRequest.
        return RequestProcessCommonUtil.processWithoutValidateHavingPostHandler(request, fun, r -> r);
    }

    /**
     * 不需要校验 && 不带返回值后续处理 && 无request (不需要校验)
     * <ol>
     * <li>调用更新处理逻辑。</li>
     * <li>组装返回值。</li>
     * </ol>
     *
     * @param fun 请求处理逻辑
     * @return 返回信息
     */
    public static <R> RestResponse<R> processWithoutParam(Supplier<RestResponse<R>> fun) {

        // For handlers with no request. Exceptions are still converted to fail responses.
        return RequestProcessCommonUtil.processWithoutParamHavingPostHandler(fun, r -> r);
    }

}
