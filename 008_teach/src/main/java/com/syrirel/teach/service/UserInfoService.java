/*
 * Declares a parameterless lookup returning the UserInfoV2VO that other services stamp onto
 * records.
 */
package com.syrirel.teach.service;

import com.syrirel.teach.model.vo.UserInfoV2VO;

public interface UserInfoService {

    UserInfoV2VO getUserInfoV2();
}
