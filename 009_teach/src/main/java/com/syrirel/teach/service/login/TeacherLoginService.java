package com.syrirel.teach.service.login;

import com.syrirel.teach.model.teacher.TeacherLoginDTO;
import com.syrirel.teach.model.teacher.TeacherLoginParamDTO;

/**
 * 教研教师登录服务
 */
public interface TeacherLoginService {
    /**
     * 教研教师登录
     * @param teacherLoginParamDTO 登录信息
     * @return token信息
     */
    TeacherLoginDTO login(TeacherLoginParamDTO teacherLoginParamDTO);

    /**
     * 退出当前登录
     * @param token
     */
    void logout(String token);
}
