/*
 * Stores and reads teacher login state in Redis through the template bean named KhfwRedisTemplate.
 * Each login keeps two entries: a token entry holding the token-type data, and a per-user entry
 * holding the user's login view, keyed by user id. Keys come from RedisKeyUtil.getKey with a
 * separate version setting for each kind, and both entries expire after a configurable number of
 * seconds.
 */
package com.syrirel.teach.service.login.biz.impl;

import com.syrirel.teach.commons.util.RedisKeyUtil;
import com.syrirel.teach.model.teacher.TeacherTokenTypeDTO;
import com.syrirel.teach.provider.business.api.model.vo.UcUserResearcherLoginVo;
import com.syrirel.teach.service.login.biz.TeacherRedisService;

import java.util.concurrent.TimeUnit;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.stereotype.Service;

/**
 * 教研教师Redis处理逻辑
 */
@Service
public class TeacherRedisServiceImpl implements TeacherRedisService {
    private static final Logger log = LoggerFactory.getLogger(TeacherRedisServiceImpl.class);
    @Resource(name = "KhfwRedisTemplate")
    private RedisTemplate redisTemplate;

    @Value("${teacher.login.token.key.version:1}")
    private Integer teacherLoginTokenKeyVersion;
    @Value("${teacher.login.user.info.key.version:1}")
    private Integer teacherLoginUserInfoKeyVersion;

    /**
     * With the defaults, token entries live 604800 seconds (7 days) and user-info entries 604860,
     * which is 60 seconds longer, so the user-info entry written in the same login outlasts its
     * token entry.
     */
    @Value("${teacher.login.token.key.timeout:604800}")
    private Integer teacherLoginTokenKeyTimeout;
    @Value("${teacher.login.user.info.key.timeout:604860}")
    private Integer teacherLoginUserInfoKeyTimeout;

    @Override
    public void saveTeacherLoginData2Redis(String token, UcUserResearcherLoginVo userTeacherLoginVo, TeacherTokenTypeDTO teacherTokenTypeDTO) {
        // User info is keyed by user id, not by token, so a later login by the same user replaces
        // the user info that earlier, still-live tokens resolve to; those earlier token entries
        // are left in place.
        redisTemplate.opsForValue().set(getTokenKey(token),teacherTokenTypeDTO,teacherLoginTokenKeyTimeout, TimeUnit.SECONDS);
        // 登录前删除以前的用户登录信息
        redisTemplate.delete(getUserInfoKey(teacherTokenTypeDTO.getUserId()));
        redisTemplate.opsForValue().set(getUserInfoKey(teacherTokenTypeDTO.getUserId()),userTeacherLoginVo,teacherLoginUserInfoKeyTimeout, TimeUnit.SECONDS);
    }

    /**
     * Removes only the token entry; the user-info entry stays until its timeout or the user's next
     * login.
     */
    @Override
    public void deleteTokenKey(String token) {
        redisTemplate.delete(getTokenKey(token));
    }

    @Override
    public TeacherTokenTypeDTO getTokenTypeByToken(String token) {
        // RedisTemplate returns null for an absent or expired key; the cast assumes the value was
        // written by saveTeacherLoginData2Redis.
        return (TeacherTokenTypeDTO) redisTemplate.opsForValue().get(getTokenKey(token));
    }

    @Override
    public UcUserResearcherLoginVo getUserLoginVOByUserId(Long userId) {
        return (UcUserResearcherLoginVo) redisTemplate.opsForValue().get(getUserInfoKey(userId));
    }

    /**
     * 获取token redis key
     * @param token token信息
     * @return token key
     */
    private String getTokenKey(String token){
        return RedisKeyUtil.getKey(token,teacherLoginTokenKeyVersion);
    }

    /**
     * 获取用户信息的redis key
     * @param userId 用户id
     * @return 用户key
     */
    private String getUserInfoKey(Long userId){
        return RedisKeyUtil.getKey(String.valueOf(userId),teacherLoginUserInfoKeyVersion);
    }
}
