/*
 * Guards methods marked with XunkaoCacheLock against repeated submission by taking a Redis lock
 * before the method runs. The lock key is a SpEL expression built from the annotation's type and
 * its userId, paperId and structureId expressions. It is evaluated against the call's arguments
 * plus the current user's id. A second caller holding the same key gets a repeat-operation failure
 * instead of running the method. After the method finishes, the lock either lives out what is left
 * of a shorter default window or is removed at once.
 */
package com.syrirel.teach.cache;

import com.syrirel.teach.commons.enums.CacheEnum;
import com.syrirel.teach.commons.enums.XunkaoCacheLock;
import com.syrirel.teach.commons.errorcode.PaperLibraryErrorCode;
import com.syrirel.teach.commons.util.RestResponse;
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

    private SpelExpressionParser parser = new SpelExpressionParser();

    private DefaultParameterNameDiscoverer nameDiscoverer = new DefaultParameterNameDiscoverer();

    @Autowired
    private UserInfoService userInfoService;

    @Autowired
    private RedisTemplate redisTemplate;

    @Pointcut("@annotation(com.syrirel.teach.commons.enums.XunkaoCacheLock)")
    private void cache() {
        log.info("XunkaoCache");
    }

    // 加锁失败时返回重复操作的错误提示
    @Around("@annotation(xunkaoCacheLock)")
    public Object advice(ProceedingJoinPoint joinPoint, XunkaoCacheLock xunkaoCacheLock) throws Throwable {
        String keyEl = cacheKeyEl(xunkaoCacheLock.type(), xunkaoCacheLock.userId(),
                xunkaoCacheLock.paperId(), xunkaoCacheLock.structureId());
        String key = parseSpEl(keyEl, joinPoint);
        // The expire() value is in seconds and only caps how long a lock can outlive a crashed
        // call; the finally block below normally shortens or removes it.
        Boolean lock = redisTemplate.opsForValue().setIfAbsent(key, "LOCK", xunkaoCacheLock.expire(), TimeUnit.SECONDS);
        log.info("重复提交校验，key:{}，时间：{}，lock结果：{}", key, xunkaoCacheLock.expire()+"秒", !lock);
        if (!lock) {
            return RestResponse.fail(PaperLibraryErrorCode.BUSINESS_REPEAT_OP);
        }

        // A companion key that times the minimum lock window in milliseconds; its remaining TTL is
        // read after the call to decide how long the lock stays.
        redisTemplate.opsForValue().set(key + "_expire", 1);
        redisTemplate.expire(key + "_expire", xunkaoCacheLock.defaultExpire(), TimeUnit.MILLISECONDS); // 单位为毫秒
        try {
            return joinPoint.proceed();

        } finally {
            // 获取默认过期key的剩余时间（毫秒）
            Long expire = redisTemplate.getExpire(key + "_expire", TimeUnit.MILLISECONDS);
            log.info("重复提交校验，key:{}，默认时间剩余：{}", key, expire);
            // 默认时间未过完时，锁保留剩余时间；否则直接删除锁
            if (expire != null && expire >= 0) {
                redisTemplate.expire(key, expire, TimeUnit.MILLISECONDS);
            } else {
                redisTemplate.delete(key);
            }
        }
    }

    /**
     * Builds a SpEL string joining the quoted type key and the three attribute expressions with
     * ':'. With key k and attributes #userId, #paperId and #sid this gives
     * 'k'+':'+#userId+':'+#paperId+':'+#sid, which evaluates to something like k:u1:p2:s3.
     */
    String cacheKeyEl(CacheEnum type, String userId, String paper, String structrueId) {
        StringJoiner joiner = new StringJoiner("+':'+");
        joiner.add("'" + type.getKey() + "'");
        joiner.add(userId);
        joiner.add(paper);
        joiner.add(structrueId);

        return joiner.toString();

    }

    public String parseSpEl(String spELString, ProceedingJoinPoint joinPoint) {
        MethodSignature methodSignature = (MethodSignature) joinPoint.getSignature();
        String[] paramNames = nameDiscoverer.getParameterNames(methodSignature.getMethod());
        org.springframework.expression.Expression expression = parser.parseExpression(spELString);
        EvaluationContext context = new StandardEvaluationContext();
        // 如果切点有方法参数的话，先进行设置参数
        Object[] args = joinPoint.getArgs();
        // #userId is bound before the arguments, so a method parameter named userId overrides the
        // logged-in user's id in the key.
        UserInfoVO userInfo = userInfoService.getUserInfo();
        context.setVariable("userId", userInfo.getUserId());
        for (int i = 0; i < args.length; i++) {
            context.setVariable(paramNames[i], args[i]);
        }

        return expression.getValue(context).toString();
    }

}
