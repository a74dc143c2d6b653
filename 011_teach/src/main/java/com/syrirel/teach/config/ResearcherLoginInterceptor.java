/*
 * Registers itself as a Spring MVC interceptor for five path patterns. For each request it
 * resolves the login user from the token header in two Redis lookups: token to token record, then
 * the record's userId to the login record. preHandle and afterCompletion share the thread-bound
 * state in ThreadLocalHolder and clear it at both ends, so a reused server thread does not carry
 * an earlier request's user.
 */
package com.syrirel.teach.config;

import com.syrirel.teach.commons.errorcode.TeacherErrorCode;
import com.syrirel.teach.commons.exception.BusinessException;
import com.syrirel.teach.commons.util.ThreadLocalHolder;
import com.syrirel.teach.model.teacher.TeacherTokenTypeDTO;
import com.syrirel.teach.provider.business.api.model.vo.UcUserResearcherLoginVo;
import com.syrirel.teach.service.login.biz.TeacherRedisService;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.springframework.context.annotation.Configuration;
import org.springframework.web.servlet.HandlerInterceptor;
import org.springframework.web.servlet.config.annotation.InterceptorRegistry;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;

/**
 * 题库教研员登录：按请求头 token 从 Redis 取登录用户，放入 ThreadLocalHolder，请求结束时清理；token 失效时拒绝，
 * 没有 token 的请求不带用户继续。
 * 作用于题库后台的接口（/feign/** 由其他系统调用，不经过这里）。
 */
@Configuration
public class ResearcherLoginInterceptor implements HandlerInterceptor, WebMvcConfigurer {

    @Resource
    private TeacherRedisService teacherRedisService;

    @Override
    public void addInterceptors(InterceptorRegistry registry) {
        // Paths outside these five patterns skip this interceptor entirely and see no user set
        // here.
        registry.addInterceptor(this).addPathPatterns("/question/**", "/cut/**", "/group/task/**", "/package/**", "/template/**");
    }

    @Override
    public boolean preHandle(HttpServletRequest request, HttpServletResponse response, Object handler) {
        // Clearing before anything else stops a request without a token from inheriting a user
        // left on this pooled thread.
        ThreadLocalHolder.clearAllThreadLocal();
        String token = request.getHeader("token");
        if (StringUtils.isBlank(token)) {
            // no login: the request goes on without a user (the controllers that allow it act as "系统")
            return true;
        }
        TeacherTokenTypeDTO tokenType = teacherRedisService.getTokenTypeByToken(token);
        // A missing token record short-circuits to null, so an unknown token and a token whose
        // user record is gone end in the same error.
        UcUserResearcherLoginVo user = tokenType == null ? null : teacherRedisService.getUserLoginVOByUserId(tokenType.getUserId());
        if (user == null) {
            // A present but invalid token is rejected instead of being treated like no token;
            // Spring skips this interceptor's afterCompletion when preHandle throws, which is
            // harmless because the thread was already cleared.
            throw BusinessException.of(TeacherErrorCode.LOGIN_TOKEN_INEFFECTIVE);
        }
        ThreadLocalHolder.setUserTeacherLoginVo(user);
        return true;
    }

    @Override
    public void afterCompletion(HttpServletRequest request, HttpServletResponse response, Object handler, Exception ex) {
        // Runs once the request finishes, even when the handler threw, and removes the user set in
        // preHandle.
        ThreadLocalHolder.clearAllThreadLocal();
    }
}
