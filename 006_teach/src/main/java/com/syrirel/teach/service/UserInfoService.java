package com.syrirel.teach.service;

import com.syrirel.teach.commons.util.RestResponse;
import com.syrirel.teach.model.request.LoginReq;
import com.syrirel.teach.model.request.TeachInfoReq;
import com.syrirel.teach.model.vo.UserInfoV2VO;
import com.syrirel.teach.model.vo.UserInfoVO;

/**
 * getUserInfo, getUserInfoV2 and getToken take no arguments, so they read the current login from
 * state outside the call. switchSchools takes userId as a String.
 */
public interface UserInfoService {

    /**
     * 登录
     *
     * @param loginReq
     * @return
     */
    RestResponse<UserInfoVO> login(LoginReq loginReq);

    /**
     * 切换学校
     * @param userId
     * @param teachInfoReq
     * @return
     */
    RestResponse<UserInfoVO> switchSchools(String userId, TeachInfoReq teachInfoReq);


    /**
     * 获取登录用户信息 用户名  token  学段 当前学校
     *
     * @return
     */
    UserInfoVO getUserInfo();

    /**
     * 获取登录用户信息
     *
     * @return
     */
    UserInfoV2VO getUserInfoV2();

    /**
     * 登出
     *
     * @param token
     * @return
     */
    RestResponse logout(String token);

    /**
     * 获取token
     *
     * @return
     */
    String getToken();

    /**
     * The count comes boxed in a response. pid is passed by the caller as the school id.
     */
    RestResponse<Integer> countTeachersBySchoolId(Long pid);
}
