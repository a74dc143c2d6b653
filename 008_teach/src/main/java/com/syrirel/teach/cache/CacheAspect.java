/*
 * Blocks repeated submissions of any method annotated with XunkaoCacheLock by taking a Redis lock
 * whose key comes from the annotation. The advice turns the annotation's type and field
 * expressions into one SpEL string, evaluates it against the current user and the method's
 * arguments, then calls setIfAbsent on the resulting key; only the caller that wins runs the
 * method. A companion key with a 600 ms lifetime, set right after the lock is won, decides in the
 * finally block how long the lock stays once the method returns.
 */
package com.syrirel.teach.cache;

import com.syrirel.teach.commons.enums.CacheEnum;
import com.syrirel.teach.commons.enums.XunkaoCacheLock;
import com.syrirel.teach.errorcode.NewJuankuErrorCode;
import com.syrirel.teach.commons.util.RestResponse;
import com.syrirel.teach.model.vo.UserInfoV2VO;
import com.syrirel.teach.service.UserInfoService;

import java.util.StringJoiner;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.StringUtils;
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

    @Around("@annotation(xunkaoCacheLock)")
    public Object advice(ProceedingJoinPoint joinPoint, XunkaoCacheLock xunkaoCacheLock) throws Throwable {
        // The annotation's type and expressions become one SpEL string, which parseSpEl then
        // resolves to the concrete Redis key.
        String keyEl = cacheKeyEl(xunkaoCacheLock.type(), xunkaoCacheLock.userId(), xunkaoCacheLock.paperId(), xunkaoCacheLock.structureId());
        String key = parseSpEl(keyEl, joinPoint);
        Boolean lock = redisTemplate.opsForValue().setIfAbsent(key, "LOCK", xunkaoCacheLock.expire(), TimeUnit.SECONDS);
        // The logged value is the negated lock result, so true in this line marks a repeated call.
        log.info("重复提交校验，key:{}，时间：{}，lock结果：{}", key, xunkaoCacheLock.expire()+"秒", !lock);
        // A key that already exists means an earlier call still holds it, so the method is not
        // invoked and a repeat-operation failure is returned.
        if (!lock) {
            return RestResponse.fail(NewJuankuErrorCode.BUSINESS_REPEAT_OP);
        }
        redisTemplate.opsForValue().set(key + "_expire", 1);
        redisTemplate.expire(key + "_expire", 600, TimeUnit.MILLISECONDS);
        try {
            return joinPoint.proceed();
        } finally {
            // If the method took 200 ms, about 400 ms remain on the companion key and the lock is
            // cut to that. If it took over 600 ms, the companion key is gone, the remaining time
            // is negative and the lock is deleted. The lock therefore lasts until about 600 ms
            // after it was taken or until the method returns, whichever is later.
            Long expire = redisTemplate.getExpire(key + "_expire", TimeUnit.MILLISECONDS);
            log.info("重复提交校验，key:{}，默认时间剩余：{}", key, expire);
            if (expire != null && expire >= 0) {
                redisTemplate.expire(key, expire, TimeUnit.MILLISECONDS);
            } else {
                redisTemplate.delete(key);
            }
        }

    }

    /**
     * el表达式
     * @param type
     * @param userId
     * @param paper
     * @param structrueId
     */
    String cacheKeyEl(CacheEnum type, String userId, String paper, String structrueId) {
        // With a type key K, a userId of #userId and a paper of #paperId, the joined string is
        // 'K'+':'+#userId+':'+#paperId, which evaluates to K:42:7 for user 42 and paperId 7. A
        // blank part is left out together with its separator.
        StringJoiner joiner = new StringJoiner("+':'+");
        joiner.add("'" + type.getKey() + "'");
        if (StringUtils.isNotBlank(userId)) {
            joiner.add(userId);
        }
        if (StringUtils.isNotBlank(paper)) {
            joiner.add(paper);
        }
        if (StringUtils.isNotBlank(structrueId)) {
            joiner.add(structrueId);
        }
        return joiner.toString();
    }

    public String parseSpEl(String spELString, ProceedingJoinPoint joinPoint) {
        MethodSignature methodSignature = (MethodSignature) joinPoint.getSignature();
        String[] paramNames = nameDiscoverer.getParameterNames(methodSignature.getMethod());
        Expression expression = parser.parseExpression(spELString);
        EvaluationContext context = new StandardEvaluationContext();
        Object[] args = joinPoint.getArgs();
        UserInfoV2VO userInfo = userInfoService.getUserInfoV2();
        // #userId is bound before the arguments, so a method parameter that is also named userId
        // overrides the current user's id.
        context.setVariable("userId", userInfo.getUserId());
        for (int i = 0; i < args.length; i++) {
            // Parameter names and argument values share one index, so argument i is reachable in
            // the expression as #name.
            context.setVariable(paramNames[i], args[i]);
        }
        return expression.getValue(context).toString();

    }



}
