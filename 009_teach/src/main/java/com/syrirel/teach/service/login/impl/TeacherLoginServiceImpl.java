/*
 * Authenticates a research teacher by forwarding account and password to the remote user-center
 * login API, then issues a locally generated token and records the session in Redis through
 * TeacherRedisService. On success the caller gets the token plus the user view returned by the
 * remote API; on failure a BusinessException carries the remote message. Logout removes only the
 * token entry, so later lookups by that token find nothing.
 */
package com.syrirel.teach.service.login.impl;

import com.syrirel.teach.commons.errorcode.TeacherErrorCode;
import com.syrirel.teach.commons.exception.BusinessException;
import com.syrirel.teach.model.teacher.TeacherLoginDTO;
import com.syrirel.teach.model.teacher.TeacherLoginParamDTO;
import com.syrirel.teach.model.teacher.TeacherTokenTypeDTO;
import com.syrirel.teach.provider.business.api.common.vo.ResultVo;
import com.syrirel.teach.provider.business.api.feign.UcUserLoginApi;
import com.syrirel.teach.provider.business.api.model.dto.UcUserLoginDto;
import com.syrirel.teach.provider.business.api.model.vo.UcUserResearcherLoginVo;
import com.syrirel.teach.service.login.TeacherLoginService;
import com.syrirel.teach.service.login.biz.TeacherRedisService;

import java.security.SecureRandom;

import javax.annotation.Resource;

import org.apache.commons.codec.digest.DigestUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * 教研教师登录服务
 */
@Service
public class TeacherLoginServiceImpl implements TeacherLoginService {
    private static final Logger log = LoggerFactory.getLogger(TeacherLoginServiceImpl.class);
    @Resource
    private UcUserLoginApi ucUserLoginApi;
    @Resource
    private TeacherRedisService teacherRedisService;

    @Override
    public TeacherLoginDTO login(TeacherLoginParamDTO teacherLoginParamDTO) {
        UcUserLoginDto ucUserLoginDto = new UcUserLoginDto();
        ucUserLoginDto.setAccount(teacherLoginParamDTO.getAccount());
        ucUserLoginDto.setPassword(teacherLoginParamDTO.getPassword());
        // The remote call alone decides validity; nothing is written to Redis unless its result
        // reports success.
        ResultVo<UcUserResearcherLoginVo> userTeacherLoginVoResult = ucUserLoginApi.researcherUserLogin(ucUserLoginDto);
        if(userTeacherLoginVoResult.success()){
            UcUserResearcherLoginVo ucUserResearcherLoginVo = userTeacherLoginVoResult.getResult();
            String systemLoginToken = getSystemLoginToken(teacherLoginParamDTO.getAccount());
            // The token-type entry mixes request fields (account, client type, source type) with
            // the user id and type from the remote result; the user id is what later links a token
            // to the per-user entry.
            TeacherTokenTypeDTO teacherTokenTypeDTO = getTokenType(teacherLoginParamDTO,ucUserResearcherLoginVo);
            teacherRedisService.saveTeacherLoginData2Redis(systemLoginToken,ucUserResearcherLoginVo,teacherTokenTypeDTO);
            log.info("user[{}] login success",teacherLoginParamDTO.getAccount());
            TeacherLoginDTO teacherLoginDTO = new TeacherLoginDTO();
            teacherLoginDTO.setUserTeacherLoginVo(ucUserResearcherLoginVo);
            teacherLoginDTO.setToken(systemLoginToken);
            return teacherLoginDTO;
        } else {
            // A failed login surfaces as LOGIN_ERROR with the remote service's message and leaves
            // Redis untouched.
            throw BusinessException.of(TeacherErrorCode.LOGIN_ERROR,userTeacherLoginVoResult.getMessage());
        }
    }

    @Override
    public void logout(String token) {
        teacherRedisService.deleteTokenKey(token);
    }

    /**
     * Hashes the account, the current nanoTime and a SecureRandom long into a 32-character
     * lowercase hex MD5 string. For account t01, nanoTime 123 and random 45, the hashed text is
     * t0112345. The random part keeps tokens distinct even for the same account within the same
     * nanosecond.
     */
    private String getSystemLoginToken(String account){
        return DigestUtils.md5Hex(account + System.nanoTime() + new SecureRandom().nextLong());
    }

    private TeacherTokenTypeDTO getTokenType(TeacherLoginParamDTO teacherLoginParamDTO,UcUserResearcherLoginVo ucUserResearcherLoginVo){
        TeacherTokenTypeDTO teacherTokenTypeDTO = new TeacherTokenTypeDTO();
        teacherTokenTypeDTO.setAccount(teacherLoginParamDTO.getAccount());
        teacherTokenTypeDTO.setClientType(teacherLoginParamDTO.getClientType());
        teacherTokenTypeDTO.setSourceType(teacherLoginParamDTO.getSourceType());
        teacherTokenTypeDTO.setUserId(ucUserResearcherLoginVo.getUserId());
        teacherTokenTypeDTO.setUserType(ucUserResearcherLoginVo.getUserType());
        return teacherTokenTypeDTO;
    }
}
