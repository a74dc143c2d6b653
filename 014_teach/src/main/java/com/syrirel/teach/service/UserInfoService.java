/*
 * Declares login, school switching, logout and reading user info. Only getUserInfo takes no
 * arguments and returns a bare UserInfoVO rather than a RestResponse.
 */
package com.syrirel.teach.service;

import com.syrirel.teach.commons.util.RestResponse;
import com.syrirel.teach.model.request.LoginReq;
import com.syrirel.teach.model.request.TeachInfoReq;
import com.syrirel.teach.model.vo.UserInfoVO;

public interface UserInfoService {

    RestResponse<UserInfoVO> login(LoginReq userCodeReq);

    RestResponse<UserInfoVO> switchSchools(String userCode, TeachInfoReq teachId);

    UserInfoVO getUserInfo();

    RestResponse logout(String userCode);
}
