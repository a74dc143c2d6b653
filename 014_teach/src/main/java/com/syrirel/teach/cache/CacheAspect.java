/*
 * Wraps every method annotated with XunkaoCacheLock in a Redis lock that rejects repeated
 * concurrent operations. The advice builds a SpEL string from the annotation's key prefix, user
 * expression and scheme expression. It then evaluates that string against the current user's id
 * and the method's named arguments to get a Redis key. setIfAbsent with an expiry claims the key.
 * If another call already holds it, the method is skipped and a BUSINESS_REPEAT_OP failure
 * response is returned. Otherwise the method runs and the key is deleted afterwards.
 */
package com.syrirel.teach.cache;

import com.syrirel.teach.commons.errorcode.XunkaoSchemeErrorCode;
import com.syrirel.teach.commons.util.RestResponse;
import com.syrirel.teach.enums.CacheEnum;
import com.syrirel.teach.model.vo.UserInfoVO;
import com.syrirel.teach.service.UserInfoService;

import java.util.StringJoiner;
import java.util.concurrent.TimeUnit;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.reflect.MethodSignature;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.DefaultParameterNameDiscoverer;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.expression.EvaluationContext;
import org.springframework.expression.Expression;
import org.springframework.expression.spel.standard.SpelExpressionParser;
import org.springframework.expression.spel.support.StandardEvaluationContext;
import org.springframework.stereotype.Component;

@Component
@Aspect
public class CacheAspect {

    private static final Logger log = LoggerFactory.getLogger(CacheAspect.class);

    /**
     * The parser and the parameter-name discoverer are shared by every advised call instead of
     * being created per invocation.
     */
    private SpelExpressionParser parser = new SpelExpressionParser();
    private DefaultParameterNameDiscoverer nameDiscoverer = new DefaultParameterNameDiscoverer();

    @Autowired
    private UserInfoService userInfoService;

    @Autowired
    private RedisTemplate redisTemplate;

    @Pointcut("@annotation(com.syrirel.teach.cache.XunkaoCacheLock)")
    private void cache() {
        log.info("XunkaoCache");
    }

    /**
     * Binding the annotation as a parameter lets each method's own type, userId, schemeId and
     * expire values drive its key and lock lifetime.
     */
    @Around("@annotation(xunkaoCacheLock)")
    public Object advice(ProceedingJoinPoint joinPoint, XunkaoCacheLock xunkaoCacheLock) throws Throwable {
        String keyEl = cacheKeyEl(xunkaoCacheLock.type(), xunkaoCacheLock.userId(), xunkaoCacheLock.schemeId());
        String key = parseSpEl(keyEl, joinPoint);
        // The key stores the marker "LOCK" for expire seconds (30 by default), so a lock left by a
        // call that never reached the finally block still clears on its own.
        Boolean lock = redisTemplate.opsForValue().setIfAbsent(key, "LOCK", xunkaoCacheLock.expire(), TimeUnit.SECONDS);
        if (!lock) {
            return RestResponse.fail(XunkaoSchemeErrorCode.BUSINESS_REPEAT_OP);
        }
        try {
            return joinPoint.proceed();
        } finally {
            // Deleting in finally frees the key whether proceed returns or throws, so the next
            // call for the same user and scheme can run at once.
            redisTemplate.delete(key);
        }
    }

    //拼接key的SpEL表达式：'前缀' + ':' + userId表达式 + ':' + schemeId表达式
    String cacheKeyEl(CacheEnum type, String userId, String scheme) {
        // Joining with the literal +':'+ turns prefix "p", "#userId" and "#schemeId" into
        // "'p'+':'+#userId+':'+#schemeId", which evaluates to something like "p:42:7".
        StringJoiner joiner = new StringJoiner("+':'+");
        joiner.add("'" + type.getKey() + "'");
        joiner.add(userId);
        joiner.add(scheme);
        return joiner.toString();
    }


    public String parseSpEl(String spELString, ProceedingJoinPoint joinPoint) {
        // 通过joinPoint获取被注解方法
        MethodSignature methodSignature = (MethodSignature) joinPoint.getSignature();
        //使用spring的DefaultParameterNameDiscoverer获取方法形参名数组
        String[] paramNames = nameDiscoverer.getParameterNames(methodSignature.getMethod());
        //解析过后的Spring表达式对象
        Expression expression = parser.parseExpression(spELString);
        //spring的表达式上下文对象
        EvaluationContext context = new StandardEvaluationContext();
        //通过joinPoint获取被注解方法的形参
        Object[] args = joinPoint.getArgs();
        //给上下文赋值

        UserInfoVO userInfo = userInfoService.getUserInfo();
        // userId is set before the parameters, so a parameter that is itself named userId replaces
        // the current user's id in the key.
        context.setVariable("userId", userInfo.getUserId());
        for (int i = 0; i < args.length; i++) {
            context.setVariable(paramNames[i], args[i]);
        }
        // The result is turned into a String with toString, so expressions that yield numbers or
        // other objects still produce a usable key.
        return expression.getValue(context).toString();
    }
}
