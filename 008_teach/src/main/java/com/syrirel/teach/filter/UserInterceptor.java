/*
 * Spring MVC interceptor that authenticates each request by its token header before the handler
 * runs, and stores the resolved user in thread-local storage for the handler. Paths matching the
 * configured excludes skip the check, except the exam paper upload path. The token is looked up
 * first in the user token cache and then in the label user cache, whose entry is confirmed through
 * the Feign client. A miss in both caches or a failed Feign answer throws a no-login or business
 * exception. postHandle and afterCompletion clear the thread-locals.
 */
package com.syrirel.teach.filter;

import com.alibaba.fastjson.JSONObject;
import com.syrirel.teach.commons.enums.CacheEnum;
import com.syrirel.teach.commons.util.RestResponse;
import com.syrirel.teach.config.CommonProperties;
import com.syrirel.teach.controller.UserFeign;
import com.syrirel.teach.errorcode.NewJuankuErrorCode;
import com.syrirel.teach.exception.BusinessException;
import com.syrirel.teach.model.vo.UserInfoV2VO;
import com.syrirel.teach.model.vo.UserInfoVO;
import com.syrirel.teach.commons.util.ThreadLocalUtils;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.lang.Nullable;
import org.springframework.stereotype.Component;
import org.springframework.util.AntPathMatcher;
import org.springframework.web.servlet.HandlerInterceptor;
import org.springframework.web.servlet.ModelAndView;

@Component
public class UserInterceptor implements HandlerInterceptor {
    private static final Logger log = LoggerFactory.getLogger(UserInterceptor.class);
    private static final AntPathMatcher ANT_PATH_MATCHER = new AntPathMatcher();
    @Autowired
    private RedisTemplate redisTemplate;
    @Autowired
    private CommonProperties commonProperties;
    // lazy: the Feign client is built on first use, not while the MVC configuration that registers this interceptor is
    @Autowired
    @Lazy
    private UserFeign labelUserFeign;

    @Override
    public boolean preHandle(HttpServletRequest request, HttpServletResponse response, Object handler) throws Exception {
        String requestURI = request.getRequestURI();
        // Excludes are Ant patterns, so a ** pattern matches nested paths as well.
        boolean exists = commonProperties.urlExcludes().stream().anyMatch(e -> ANT_PATH_MATCHER.match(e, requestURI));
        // The upload path is authenticated even when an exclude matches it; any other excluded
        // path returns true with no user set.
        if (exists && !requestURI.equals("/v1/examPapers/upload")) {
            return true;
        }
        RequestInfoHandler requestInfoHandler = new RequestInfoHandler(request);
        Map<String, String> headers = requestInfoHandler.getHeaders();
        // A missing or blank token fails at once. The thread-locals are cleared first because
        // Spring skips this interceptor's afterCompletion when its own preHandle throws.
        if (!headers.containsKey("token") || StringUtils.isBlank(headers.get("token"))) {
            ThreadLocalUtils.removeAll();
            throw BusinessException.of(NewJuankuErrorCode.BUSINESS_NO_LOGIN);
        }
        String tokenKey = String.format(CacheEnum.USER_TOKEN.getKey(), headers.get("token"));
        UserInfoVO userInfoVO = (UserInfoVO) redisTemplate.opsForValue().get(tokenKey);
        // A cached user counts only when it has at least one school; otherwise the label cache is
        // tried. A hit resets the entry's expiry to two hours, so a token in use stays valid while
        // an idle one lapses.
        if (userInfoVO != null && !CollectionUtils.isEmpty(userInfoVO.getUserSchoolList())) {
            redisTemplate.opsForValue().set(tokenKey, userInfoVO, 2, TimeUnit.HOURS);
            ThreadLocalUtils.set("user", userInfoVO);
            return true;
        } else {
            String userCache = String.format(CacheEnum.LABEL_USER_TOKEN.getKey(), headers.get("token"));
            UserInfoV2VO userInfoV2VO = (UserInfoV2VO) redisTemplate.opsForValue().get(userCache);
            if (userInfoV2VO == null) {
                ThreadLocalUtils.removeAll();
                throw BusinessException.of(NewJuankuErrorCode.BUSINESS_NO_LOGIN);
            } else {
                UserInfoVO userInfoVO1 = new UserInfoVO();
                // Copies the matching properties, so the handler still finds a UserInfoVO under
                // user; the copied token is what the Feign call sends.
                BeanUtils.copyProperties(userInfoV2VO, userInfoVO1);
                RestResponse<UserInfoV2VO> userInfoV2VOResp = labelUserFeign.getUserInfo(userInfoVO1.getToken());
                // Three failures are told apart: no response, a non-zero code whose msg becomes
                // the exception message, and a success with no data. Only code 0 with data lets
                // the request through.
                if (userInfoV2VOResp == null) {
                    log.error("标签系统用户信息接口返回为空，入参：{}", userInfoVO1.getToken());
                    throw BusinessException.of("获取用户信息失败，标签系统未返回数据");
                } else if (userInfoV2VOResp.getCode() != 0) {
                    log.error("标签系统用户信息接口返回失败，入参：{}，返回：{}", JSONObject.toJSONString(userInfoVO1.getToken()), JSONObject.toJSONString(userInfoV2VOResp));
                    throw BusinessException.of(userInfoV2VOResp.getMsg());
                } else if (userInfoV2VOResp.getData() == null) {
                    log.error("标签系统用户信息接口返回为空，入参：{}，返回：{}", userInfoVO1.getToken(), JSONObject.toJSONString(userInfoV2VOResp));
                    throw BusinessException.of("获取用户信息失败，标签系统未返回数据");
                } else {
                    // Both entries are set: userV2 holds the fresh label-system data, and user
                    // holds the copy built from the cache.
                    ThreadLocalUtils.set("userV2", userInfoV2VOResp.getData());
                    ThreadLocalUtils.set("user", userInfoVO1);
                    return true;
                }
            }
        }
    }

    @Override
    public void postHandle(HttpServletRequest request, HttpServletResponse response, Object handler, @Nullable ModelAndView modelAndView) throws Exception {
        // Clears once the handler returns, so code that runs later, such as view rendering, no
        // longer sees the user.
        ThreadLocalUtils.removeAll();
    }

    @Override
    public void afterCompletion(HttpServletRequest request, HttpServletResponse response, Object handler, @Nullable Exception ex) throws Exception {
        // Runs even when the handler throws, so the pooled thread never keeps this request's user.
        ThreadLocalUtils.removeAll();
    }
}
