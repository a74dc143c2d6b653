/*
 * Resolves the calling user from the request's Authorization header. The header value is used
 * directly as the Redis key, and the JSON session stored there is parsed into an IdentityLoginVO.
 * getOrgId builds on getUserInfo to pick an organisation id from the user's identities.
 */
package com.syrirel.teach.util;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.json.JSONUtil;

import com.syrirel.teach.common.enums.ErrorCodeEnum;
import com.syrirel.teach.common.exception.BusinessException;
import com.syrirel.teach.util.enums.IdentityTypeEnum;
import com.syrirel.teach.util.redis.RedisUtil;
import com.syrirel.teach.provider.business.api.model.vo.login.IdentityLoginVO;
import com.syrirel.teach.provider.business.api.model.vo.login.IdentityVO;

import java.util.List;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class RequestUserUtils {
    private static final Logger log = LoggerFactory.getLogger(RequestUserUtils.class);

    @Resource
    private RedisUtil redisUtil;

    /**
     * 获取客户端发起人信息
     */
    public IdentityLoginVO getUserInfo(HttpServletRequest request) {
        String token = request.getHeader("Authorization");
        // A missing or blank header is not an error; an empty IdentityLoginVO is returned instead.
        if (StringUtils.isBlank(token)) {
            return new IdentityLoginVO();
        }
        Object session = redisUtil.get(token);
        // A token with no Redis entry is treated as an expired session.
        if (session == null) {
            throw new BusinessException(ErrorCodeEnum.SESSION_TIMEOUT);
        }
        return JSONUtil.toBean(session.toString(), IdentityLoginVO.class);
    }

    /**
     * 获取客户端发起人所属组织信息
     */
    public Long getOrgId(HttpServletRequest request) {
        IdentityLoginVO userInfo = getUserInfo(request);
        List<IdentityVO> identities = userInfo.getIdentities();
        Long orgId = null;
        if (CollUtil.isNotEmpty(identities)) {
            // Only the first identity of the BUREAU type is examined. The loop breaks there even
            // if its orgId fails the check, which leaves null, and null is also returned when no
            // such identity exists.
            for (IdentityVO identity : identities) {
                if (IdentityTypeEnum.BUREAU.getCode().equals(identity.getIdentityType())) {
                    if (PubUtils.isNotNull(identity.getOrgId()))
                        orgId = identity.getOrgId();
                    break;
                }
            }
        }
        return orgId;
    }
}
