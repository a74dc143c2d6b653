package com.syrirel.teach.pub.api.service;

import com.syrirel.teach.pub.api.model.vo.FeiShuDeptVo;
import com.syrirel.teach.pub.api.model.vo.FeiShuUserVo;

import java.util.List;

/**
 * 飞书接口
 */
public interface FeiShuService {

    /**
     * 获取 Access Token
     */
    String getAccessToken(String appId, String appSecret);

    /**
     * 获取部门列表
     * @param departmentId  父部门ID，一级部门填“0”
     */
    List<FeiShuDeptVo> getDeptList(String departmentId, String appId, String appSecret);

    /**
     * 获取用户列表
     * @param departmentId  部门ID，一级部门填“0”
     */
    List<FeiShuUserVo> getUserList(String departmentId, String appId, String appSecret);
}
