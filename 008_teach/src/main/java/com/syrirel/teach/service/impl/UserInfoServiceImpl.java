/*
 * Returns the current user's information that was stored earlier on the same thread under the key
 * "userV2".
 */
package com.syrirel.teach.service.impl;

import com.syrirel.teach.model.vo.UserInfoV2VO;
import com.syrirel.teach.service.UserInfoService;
import com.syrirel.teach.commons.util.ThreadLocalUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * 获取用户信息(新版本)
 */
@Service
public class UserInfoServiceImpl implements UserInfoService {

    private static final Logger log = LoggerFactory.getLogger(UserInfoServiceImpl.class);

    @Override
    public UserInfoV2VO getUserInfoV2() {
          // The stored value is cast, so it must be a UserInfoV2VO or null.
          return (UserInfoV2VO)ThreadLocalUtils.getValue("userV2");
    }
}
